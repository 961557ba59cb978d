package j

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity

/** androidx.appcompat.app.AppCompatActivity; x() is getSupportActionBar(). */
open class e_2 : AppCompatActivity() {
    fun x(): ActionBar? = supportActionBar
}
