package h

/** androidx.activity ActivityResultContracts.RequestPermission: a permission name in, granted or not out. */
typealias c_2 = androidx.activity.result.contract.ActivityResultContracts.RequestPermission
