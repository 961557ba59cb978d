/*
 * Declares a view model that adds nothing to BaseViewModel's members.
 */
package app.belvorix.web

import app.features.observe.BaseViewModel

class EmptyBaseRequest : BaseViewModel()
