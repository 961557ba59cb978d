package androidx.recyclerview.widget

/** androidx.recyclerview.widget.ListAdapter. */
typealias u_2<T, VH> = ListAdapter<T, VH>
