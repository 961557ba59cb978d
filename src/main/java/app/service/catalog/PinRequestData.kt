package app.service.catalog

/**
 * An entry of ServicesViewModel.completionEvent; the list is only ever published empty.
 */
class PinRequestData
