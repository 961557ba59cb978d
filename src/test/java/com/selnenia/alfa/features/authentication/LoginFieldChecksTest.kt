package com.selnenia.alfa.features.authentication

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import app.validation.NotBlankValidator
import app.validation.phone.PhoneFormatValidator
import app.viewvalidation.FormValidator
import com.selnenia.alfa.R
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login form's rules as LoginFragment builds them: empty or malformed numbers are refused. */
@RunWith(RobolectricTestRunner::class)
class LoginFieldChecksTest {
    private val context = RuntimeEnvironment.getApplication() as Context
    private val phone = EditText(context)
    private val pin = EditText(context)
    private var submitted = 0
    private val form = FormValidator.FormValidatorBuilder().apply {
        val required = NotBlankValidator(context.getString(R.string.phone_empty))
        addInput(phone, required, PhoneFormatValidator(context.getString(R.string.invalid_cellphone_format)))
        addInput(pin, required)
        validationListener = object : FormValidator.ValidationListener {
            override fun onSubmit() { submitted++ }
        }
    }.build()

    @Test
    fun emptyOrInvalidNumberIsRefusedWithTheCodesMessage() {
        form.validate()
        assertEquals(context.getString(R.string.phone_empty), phone.error.toString())
        phone.setText("03-123456")
        form.validate()
        assertEquals(context.getString(R.string.invalid_cellphone_format), phone.error.toString())
        assertEquals(0, submitted)
        phone.setText("03123456")
        pin.setText("secret")
        form.validate()
        assertNull(phone.error)
        assertEquals(1, submitted)
    }

    /** Numeric ids in the code keep their values (res/values/public.xml): the code's phone check message is one. */
    @Test
    fun numericIdsInTheCodeNameTheirResources() {
        assertEquals("string/error_invalid_phone_number", context.resources.getResourceName(2132017508).substringAfter(':'))
        assertEquals("navigation/recharge_navigation", context.resources.getResourceName(2131820556).substringAfter(':'))
    }
}
