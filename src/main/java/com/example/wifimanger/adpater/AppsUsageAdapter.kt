/*
 * Fills a RecyclerView with per-app usage: each row shows the usage text, the app icon found by
 * its package name, and the usage as a percent of a day in a label and a progress bar. Binding
 * reads the context stored by onCreateViewHolder, so that call must run first.
 */
package com.example.wifimanger.adpater

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.wifimanger.R
import com.example.wifimanger.utils.AppUsageTracker

class AppsUsageAdapter(
    var list: ArrayList<AppUsageTracker.AppUsage>
    ) : RecyclerView.Adapter<AppsUsageAdapter.AppsViewHolder>() {




    /**
     * Set from the parent in onCreateViewHolder; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    class AppsViewHolder(view: View): RecyclerView.ViewHolder(view) {
        val imageView = itemView.findViewById<ImageView>(R.id.appIcon)
        val time = itemView.findViewById<TextView>(R.id.usage)
        val progress = itemView.findViewById<ProgressBar>(R.id.progressBar)
        val percent = itemView.findViewById<TextView>(R.id.percent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppsViewHolder {
        context = parent.context
        val v = LayoutInflater.from(parent.context).inflate(R.layout.applaypput,parent,false)
        return AppsViewHolder(v)
    }

    override fun onBindViewHolder(holder: AppsViewHolder, position: Int) {
        holder.time.text = list[position].totalTimeInForeground
        var appname = list[position].packageName

        try {
            var appicon: Drawable = context.packageManager.getApplicationIcon(appname)
            holder.imageView.setImageDrawable(appicon)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // share of a 24-hour day, in percent
        var percent = ((list[position].totalTimeInSeconds / (24*60*60).toFloat()) *100)
        // For 21600 seconds, 21600 / 86400 * 100 = 25.0, shown as "25.0" with the bar at 25; toInt
        // truncates, so 0.9 percent gives an empty bar.
        holder.percent.text = percent.toString()
        holder.progress.progress = percent.toInt()
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
