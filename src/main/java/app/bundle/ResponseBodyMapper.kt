/*
 * Reduces a notification response to its Boolean flag.
 */
package app.bundle

import app.dto.EocNotificationResponseDto

object ResponseBodyMapper  : (EocNotificationResponseDto)-> Boolean {
    override fun invoke(p1: EocNotificationResponseDto): Boolean {
        return p1.flag
    }


}
