package devicelist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnenia.alfa.R
import com.selnenia.alfa.data.entity.DeviceItem
import java.io.Serializable

/**
 * From the device list to one device's details, carrying it under "deviceItem" (the key
 * DeviceListItemDetailsFragmentArgs reads).
 */
class DeviceItemAction(val deviceItem: DeviceItem) : NavDirections {

    override val actionId: Int get() = R.id.to_device_item_details

    override val arguments: Bundle get() = Bundle().also { bundle ->
        if (Parcelable::class.java.isAssignableFrom(DeviceItem::class.java)) {
            bundle.putParcelable("deviceItem", deviceItem as Parcelable)
        } else {
            bundle.putSerializable("deviceItem", deviceItem as Serializable)
        }
    }
}
