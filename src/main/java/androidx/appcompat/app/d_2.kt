package androidx.appcompat.app

/** androidx.appcompat.app.AlertDialog. */
typealias d_2 = AlertDialog
