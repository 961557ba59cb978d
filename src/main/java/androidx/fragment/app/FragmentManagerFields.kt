package androidx.fragment.app

/** FragmentManager's back-stack listeners (package-private mBackStackChangeListeners) under their decompiled name. */
val FragmentManager.n: List<FragmentManager.OnBackStackChangedListener>
    get() = mBackStackChangeListeners ?: emptyList()
