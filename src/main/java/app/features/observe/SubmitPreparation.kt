package app.features.observe

import app.injection2.BaseFragment

/** Runs before a form is checked on submit: the keyboard goes away so the field errors show. */
fun prepareForSubmit(fragment: BaseFragment<*>) = fragment.hideKeyboard()
