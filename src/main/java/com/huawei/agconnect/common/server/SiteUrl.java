/*
 * Holds a main and a backup site URL plus a validity time, kept in the "agc_site" preference file
 * under keys suffixed with a caller key. load reads all three stored values for one key through
 * SiteUrlPreference. saveValidTime writes only the validity time. Equality and hashing compare
 * just the two URLs.
 */
package com.huawei.agconnect.common.server;

import android.text.TextUtils;

import com.huawei.agconnect.datastore.annotation.DefaultCrypto;
import com.huawei.agconnect.datastore.annotation.SharedPreference;

import java.util.Arrays;

public class SiteUrl {
    private static final String KEY_DEFAULT_BACKUP = "backup";

    private static final String KEY_DEFAULT_MAIN = "main";

    private static final String KEY_DEFAULT_VALID = "validTime";

    private static final String KEY_FILE_NAME = "agc_site";

    @SharedPreference(fileName = KEY_FILE_NAME, isDynamic = true, key = KEY_DEFAULT_BACKUP)
    String backUrl;
    public String fallbackUrl;
    @SharedPreference(fileName = KEY_FILE_NAME, isDynamic = true, key = KEY_DEFAULT_MAIN)
    String mainUrl;
    /**
     * Set to true by the two-argument constructor when the main URL is null or empty; load leaves
     * it false.
     */
    public Boolean mainUrlMissing;

    @SharedPreference(fileName = KEY_FILE_NAME, isDynamic = true, key = KEY_DEFAULT_VALID)
    long validTime;

    /**
     * Used by load and saveValidTime, which fill in the fields themselves.
     */
    private SiteUrl() {
        this.mainUrl = null;
        this.backUrl = null;
        this.validTime = 0;
        this.mainUrlMissing = false;
        this.fallbackUrl = null;
    }

    public SiteUrl(String mainUrl, String backUrl) {
        this.mainUrl = null;
        this.backUrl = null;
        long initialValidTime = 0;
        this.validTime = initialValidTime;
        this.mainUrlMissing = false;
        this.fallbackUrl = null;
        this.mainUrl = mainUrl;
        this.backUrl = backUrl;
        if (TextUtils.isEmpty(mainUrl)) {
            this.mainUrlMissing = true;
        }
    }

    public static SiteUrl load(String key) {
        SiteUrl siteUrl = new SiteUrl();
        SiteUrlPreference mainPreference = SiteUrlPreference.a();
        // A null key skips every read, so the result keeps null URLs and a validTime of 0. For key
        // "cn", the main URL comes from the entry "main_cn".
        if (key != null) {
            siteUrl.mainUrl = (String) mainPreference.a.get(KEY_FILE_NAME, "main_" + key, String.class, null, DefaultCrypto.class);
        }
        SiteUrlPreference backupPreference = SiteUrlPreference.a();
        if (key != null) {
            siteUrl.backUrl = (String) backupPreference.a.get(KEY_FILE_NAME, "backup_" + key, String.class, null, DefaultCrypto.class);
        }
        SiteUrlPreference validTimePreference = SiteUrlPreference.a();
        if (key != null) {
            Long storedValidTime = (Long) validTimePreference.a.get(KEY_FILE_NAME, "validTime_" + key, Long.class, null, DefaultCrypto.class);
            // A missing stored entry comes back as null and is mapped to 0.
            siteUrl.validTime = storedValidTime != null ? storedValidTime.longValue() : 0;
        }
        return siteUrl;
    }

    /**
     * Writes only "validTime_" plus the key, so the URLs stored under that key stay as they are; a
     * null key writes nothing.
     */
    public static void saveValidTime(String key, long validTime) {
        SiteUrl siteUrl = new SiteUrl();
        siteUrl.validTime = validTime;
        SiteUrlPreference preference = SiteUrlPreference.a();
        if (key != null) {
            preference.a.put(KEY_FILE_NAME, "validTime_" + key, Long.class, Long.valueOf(siteUrl.validTime), DefaultCrypto.class);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SiteUrl siteUrl = (SiteUrl) obj;
        String mainUrl = this.mainUrl;
        String otherMainUrl = siteUrl.mainUrl;
        // Two null URLs count as equal. validTime, fallbackUrl and mainUrlMissing play no part in
        // the comparison.
        if (mainUrl == otherMainUrl || (mainUrl != null && mainUrl.equals(otherMainUrl))) {
            String backUrl = this.backUrl;
            String otherBackUrl = siteUrl.backUrl;
            if (backUrl == otherBackUrl) {
                return true;
            }
            if (backUrl != null && backUrl.equals(otherBackUrl)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects share a hash.
        return Arrays.hashCode(new Object[]{this.mainUrl, this.backUrl});
    }
}
