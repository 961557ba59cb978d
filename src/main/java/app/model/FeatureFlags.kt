package app.model

/**
 * Every flag is nullable, so the getters can return null. Each field is keyed by its own letter.
 */
class FeatureFlags (
    @field:w8.a_2 @field:w8.c_2("a") private val a: Boolean?,
    @field:w8.a_2 @field:w8.c_2("b") private val b: Boolean?,
    @field:w8.a_2 @field:w8.c_2("c") private val c: Boolean?,
    @field:w8.a_2 @field:w8.c_2("d") private val d: Boolean?,
    @field:w8.a_2 @field:w8.c_2("e") private val e: Boolean?,
    @field:w8.a_2 @field:w8.c_2("f") private val f: Boolean?,
    @field:w8.a_2 @field:w8.c_2("g") private val g: Boolean?,
    @field:w8.a_2 @field:w8.c_2("h") private val h: Boolean?,
    @field:w8.a_2 @field:w8.c_2("i") private val i: Boolean?,
    @field:w8.a_2 @field:w8.c_2("k") private val k: Boolean?,
    @field:w8.a_2 @field:w8.c_2("l") private val l: Boolean?,
    @field:w8.a_2 @field:w8.c_2("m") private val m: Boolean?)
{
    // Not a constructor parameter; always starts out enabled
    @field:w8.a_2
    @field:w8.c_2("j")
    private val j: Boolean? = true

    /** The first four flags under the names the navigation filters read them by. */
    val primaryFlag: Boolean? get() = a
    val secondaryFlag: Boolean? get() = b
    val tertiaryFlag: Boolean? get() = c
    val quaternaryFlag: Boolean? get() = d
    /** The flag that lets the services screen open (the redirect and bundle-to-service callers); j, on unless the server says otherwise. */
    val isAllowed: Boolean? get() = j

    /**
     * The account screen's gates of its confirm-access and validate-code pages. No line permission carries them
     * (LinePermissionLookup fills e from `donation` and g from `movileTv`), so they stay unset and the gates shut.
     */
    val confirmAccessEnabled: Boolean? get() = null
    val validateCodeEnabled: Boolean? get() = null

    /** The bottom bar's Usage (the dashboard, c) and Charging (mobile pay and recharge, l) tabs, as LinePermissionUpdater reads them. */
    val usageEnabled: Boolean? get() = c
    val chargingEnabled: Boolean? get() = l

    /** The services flag (b) under the name the plan and bundle screens read it by. */
    val enabled: Boolean? get() = secondaryFlag

    fun getM(): Boolean? {
        return m
    }

    fun getC(): Boolean? {
        return c
    }

    fun getB(): Boolean? {
        return b
    }

    fun getL(): Boolean? {
        return l
    }

    fun getJ(): Boolean? {
        return j
    }

    fun getF(): Boolean? {
        return f
    }
    
    companion object {
        /**
         * f is the only flag off here. j is still true through its initializer.
         */
        @JvmField
        val DEFAULT: FeatureFlags = FeatureFlags(
            a=true,
            b=true,
            c=true,
            d=true,
            e=true,
            f=false,
            g=true,
            h=true,
            i=true,
            k=true,
            l=true,
            m=true
        )
    }
}
