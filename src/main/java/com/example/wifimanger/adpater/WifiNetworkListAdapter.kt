/*
 * Shows nearby networks by name and MAC. Tapping a row opens a password dialog, and saving writes
 * a WifiModel of name, MAC and typed password through WifiDatabase.addHistory. The back button and
 * outside touches can't dismiss the dialog, so only Cancel or a non-empty Save closes it. Rows use
 * the context saved in onCreateViewHolder.
 */
package com.example.wifimanger.adpater

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.InsetDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.example.wifimanger.R
import com.example.wifimanger.databinding.LayoutSavePassBinding
import com.example.wifimanger.utils.AppUsageTracker
import com.example.wifimanger.utils.WifiDatabase

class WifiNetworkListAdapter(
    var list: ArrayList<AppUsageTracker.WifiModel>
    ):RecyclerView.Adapter<WifiNetworkListAdapter.ViewHolder>(){

    lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context).inflate(
            R.layout.wifinetwork,
            parent,
            false
        )
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mac.text  = list[position].mac
        holder.name.text = list[position].name
        holder.parent.setOnClickListener{
            // Passes the position captured at bind time; the dialog reads list[position] only when
            // Save is pressed.
            passDialog(context,position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name = itemView.findViewById<TextView>(R.id.name)
        val mac  = itemView.findViewById<TextView>(R.id.macaddress)
        val parent = itemView.findViewById<ConstraintLayout>(R.id.parent)
    }

    private fun passDialog(context: Context, position: Int){
        // Inflated with no parent because the view becomes the dialog's content below.
        var layout = LayoutInflater.from(context).inflate(R.layout.layout_save_pass,null,false)
        val binding = LayoutSavePassBinding.bind(layout)
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        // Must come before setContentView; requesting a window feature after content is set throws
        // AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // A transparent background inset by 60 pixels on each side leaves a margin around the
        // full-width dialog.
        val inset = InsetDrawable(
            ColorDrawable(Color.TRANSPARENT),
            60
        )
        dialog.window?.setBackgroundDrawable(inset)
        if (!dialog.isShowing) {
            dialog.show()
        }

        binding.cancelButton.setOnClickListener{
            if (dialog.isShowing){
                dialog.cancel()
            }
        }
        binding.saveButton.setOnClickListener{
            var pass = binding.pass.text.toString()
            // Only an empty field is refused; a password made only of spaces passes.
            if (pass == ""){
                Toast.makeText(context,"Enter Password First",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The dialog closes before the record is written; Cancel closes it without saving
            // anything.
            if (dialog.isShowing){
                dialog.cancel()
            }
            WifiDatabase(context).addHistory(AppUsageTracker.WifiModel(
                list[position].name,
                list[position].mac,
                pass
            ))
        }

    }



}
