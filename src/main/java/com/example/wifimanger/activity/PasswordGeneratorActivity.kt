/*
 * Builds random passwords from a character pool that four switches shrink or grow, and lets the
 * user copy or share the result. Each switch listener rewrites allowedChars by removing or
 * appending its set. The Generate button reads the seek bar as the length and calls
 * generatePassword, which draws from whatever allowedChars holds at that moment. The copy and
 * share buttons read the text back from showpass rather than keeping the password in a field.
 */
package com.example.wifimanger.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.wifimanger.databinding.ActivityPasswordGeneratorBinding
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class PasswordGeneratorActivity : AppCompatActivity() {
    lateinit var binding: ActivityPasswordGeneratorBinding
    /**
     * Starts with 69 entries: 26 lowercase letters, 26 uppercase letters, 10 digits and 7 symbols.
     * The symbols are added as one-character strings, so the list holds both Char and String
     * elements and is typed as a list of Any, which is why the symbol listener removes them with a
     * list of strings.
     */
    var allowedChars = ('a'..'z') + ('A'..'Z') + ('0'..'9') + "@" + "#" + "$" + "&" + "*" + "(" + ")"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPasswordGeneratorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            finish()
        }

        // Unchecking removes the lowercase range from the list, and checking adds it back.
        binding.switchlower.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                allowedChars = allowedChars - ('a'..'z')
            } else {
                allowedChars = allowedChars + ('a'..'z')
            }
        }
        // Unchecking removes the uppercase range, and checking adds it back.
        binding.switchuper.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                allowedChars = allowedChars - ('A'..'Z')
            } else {
                allowedChars = allowedChars + ('A'..'Z')
            }
        }
        binding.switchsymbol.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                allowedChars = allowedChars - listOf("@", "#", "$", "&", "*", "(", ")")
            } else {
                allowedChars =
                    allowedChars + "@" + "#" + "$" + "&" + "*" + "(" + ")"
            }
        }
        // Unchecking removes the digit range, and checking adds it back.
        binding.switchdigits.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                allowedChars = allowedChars - ('0'..'9')
            } else {
                allowedChars = allowedChars + ('0'..'9')
            }
        }
        binding.btnpass.setOnClickListener {
            // The Generate button only runs when at least one switch is on, so the list holds that
            // switch's set and is not empty.
            if (binding.switchdigits.isChecked || binding.switchuper.isChecked || binding.switchlower.isChecked || binding.switchsymbol.isChecked) {
                // The seek bar's progress is the length, so a progress of 12 gives a 12-character
                // password.
                binding.showpass.setText(generatePassword(binding.simpleSeekBar.progress))
                binding.constraintLayout.visibility = View.VISIBLE

            } else {
                Toast.makeText(applicationContext, "Atleast One Switch be checked", Toast.LENGTH_SHORT).show()
            }

        }
        // Copies the current text of showpass to the clipboard under the label "label".
        binding.cancelButton.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", binding.showpass.text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(applicationContext, "text copied", Toast.LENGTH_LONG).show()
        }
        binding.saveButton.setOnClickListener {
            val share = Intent(Intent.ACTION_SEND)
            val text = binding.showpass.text
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_SUBJECT, "Password")
            share.putExtra(Intent.EXTRA_TEXT, text)
            startActivity(Intent.createChooser(share, "Share Password"))
        }
    }

    /**
     * Returns `length` characters drawn independently, with repeats allowed. A length of 0 gives
     * an empty string.
     */
    fun generatePassword(length: Int): String {
        // A fresh SecureRandom is wrapped as a Kotlin Random on each call so that random() draws
        // from it. joinToString then turns each Char or String entry into text, so a length of 8
        // gives 8 characters.
        val random = SecureRandom().asKotlinRandom()
        return (1..length)
            .map { allowedChars.random(random) }
            .joinToString("")
    }
}
