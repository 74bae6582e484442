/*
 * Stores saved networks in one SQLite table. addHistory appends a row, readalldata returns a
 * cursor over all rows, and deleteTitle removes rows by SSID.
 */
package com.example.wifimanger.utils

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Saved networks; columns: 0 id, 1 SSID, 2 BSSID, 3 password. */
class WifiDatabase(context: Context) : SQLiteOpenHelper(context, "wifi.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE wifi (id INTEGER PRIMARY KEY AUTOINCREMENT, ssid TEXT, bssid TEXT, password TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change drops the table, so every saved network is lost.
        db.execSQL("DROP TABLE IF EXISTS wifi")
        onCreate(db)
    }

    fun addHistory(wifi: AppUsageTracker.WifiModel) {
        val values = ContentValues()
        values.put("ssid", wifi.name)
        values.put("bssid", wifi.mac)
        values.put("password", wifi.pass)
        writableDatabase.insert("wifi", null, values)
    }

    fun readalldata(): Cursor = readableDatabase.rawQuery("SELECT * FROM wifi", null)

    fun deleteTitle(name: String) {
        // Matches on SSID only, so every row sharing that name is removed, and an unknown name
        // removes nothing.
        writableDatabase.delete("wifi", "ssid = ?", arrayOf(name))
    }
}
