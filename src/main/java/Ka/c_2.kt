package Ka

/** com.google.android.gms.maps.GoogleMap */
typealias c_2 = com.google.android.gms.maps.GoogleMap
