/*
 * Lists saved Wi-Fi entries with their name and password. Each row's menu icon opens a popup whose
 * item deletes the entry by name through WifiDatabase and then drops it from the list. The context
 * stored in onCreateViewHolder is used later for both the popup and the database.
 */
package com.example.wifimanger.adpater

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.wifimanger.R
import com.example.wifimanger.utils.AppUsageTracker
import com.example.wifimanger.utils.WifiDatabase

class SavedNetworkApdater(var list: ArrayList<AppUsageTracker.WifiModel>):RecyclerView.Adapter<SavedNetworkApdater.ViewHolder>(){
    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.savedwifinetwork,
            parent,
            false
        )
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The macaddress view holds the password in this list.
        holder.mac.text  = "Password: "+list[position].pass
        holder.name.text = "Name: "+list[position].name
        holder.menu.setOnClickListener {
            var popup = PopupMenu(context,holder.menu)
            popup.menuInflater.inflate(
                R.menu.options_menu,
                popup.menu
            )
            // The clicked item's id isn't checked, so choosing any item in options_menu deletes
            // the row.
            popup.setOnMenuItemClickListener {
                WifiDatabase(context).deleteTitle(list[position].name)
                // The position was captured when the row was bound. notifyDataSetChanged rebinds
                // every visible row, so the remaining listeners get positions that match the
                // shortened list.
                list.removeAt(position)
                notifyDataSetChanged()
                return@setOnMenuItemClickListener true
            }
            popup.show()
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val name = itemView.findViewById<TextView>(R.id.name)
        val mac = itemView.findViewById<TextView>(R.id.macaddress)
        val menu = itemView.findViewById<ImageView>(R.id.menu)

    }
}
