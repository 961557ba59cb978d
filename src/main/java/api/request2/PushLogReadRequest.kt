package api.request2

import w8.a_2
import w8.c_2

/** Names one inbox message (its type and id, as PushLogResponse.Item carries them) to mark read. */
class PushLogReadRequest(
    @a_2
    @c_2("AccessToken")
    private val accessToken: String,

    @a_2
    @c_2("Type")
    private val type: String?,

    @a_2
    @c_2("Id")
    private val id: String?
)
