package cn.seldenor.apublic.cert

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity

/**
 * Picks the car's brand, model and colour, starting from the "brand" extra; answers with
 * "brand*model*color" as brandModelColor.
 */
class CertBrandActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cert_activity_brand)
        val fields = listOf(R.id.cert_brand, R.id.cert_model, R.id.cert_color).map { findViewById<EditText>(it)!! }
        fields[0].setText(intent.getStringExtra("brand"))
        findViewById<View>(R.id.cert_brand_confirm)!!.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("brandModelColor", fields.joinToString("*") { it.text.toString() }))
            finish()
        }
    }
}
