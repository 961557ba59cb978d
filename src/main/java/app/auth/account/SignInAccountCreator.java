/*
 * Rebuilds a GoogleSignInAccount from a Parcel laid out as a run of tagged fields.
 * createFromParcel reads headers until the parcel position reaches the bound it computes first. It
 * stores each known field in a local and hands any other header to SafeParcelReader.o. It then
 * passes the same bound to SafeParcelReader.f and builds the account from all twelve locals.
 * newArray supplies the typed arrays that the Parcelable.Creator contract asks for.
 */
package app.auth.account;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class SignInAccountCreator implements Parcelable.Creator<GoogleSignInAccount> {

    @Override
    public final GoogleSignInAccount createFromParcel(Parcel parcel) {
        // The loop below stops once dataPosition reaches this value, so it bounds where this
        // object's fields end in the parcel.
        int end = SafeParcelReader.p(parcel);
        // Fields absent from the parcel keep these defaults: null strings, a null Uri, a null
        // scope list, and zero for the version and expiration time.
        int versionCode = 0;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        Uri photoUrl = null;
        String authCode = null;
        long expirationTime = 0;
        String obfuscatedId = null;
        ArrayList<Scope> grantedScopes = null;
        String serverClientId = null;
        String hostedDomain = null;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, and those are the field id
            // matched below, while each reader still gets the full header. Fields may arrive in
            // any order, and if an id repeats, the later value overwrites the earlier one.
            switch ((char) header) {
                case 1:
                    versionCode = SafeParcelReader.l(parcel, header);
                    break;
                case 2:
                    id = SafeParcelReader.c(parcel, header);
                    break;
                case 3:
                    idToken = SafeParcelReader.c(parcel, header);
                    break;
                case 4:
                    email = SafeParcelReader.c(parcel, header);
                    break;
                case 5:
                    displayName = SafeParcelReader.c(parcel, header);
                    break;
                case 6:
                    photoUrl = SafeParcelReader.b(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    authCode = SafeParcelReader.c(parcel, header);
                    break;
                case 8:
                    expirationTime = SafeParcelReader.m(parcel, header);
                    break;
                case 9:
                    obfuscatedId = SafeParcelReader.c(parcel, header);
                    break;
                case 10:
                    grantedScopes = SafeParcelReader.e(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    serverClientId = SafeParcelReader.c(parcel, header);
                    break;
                case 12:
                    hostedDomain = SafeParcelReader.c(parcel, header);
                    break;
                default:
                    SafeParcelReader.o(parcel, header);
                    break;
            }
        }

        SafeParcelReader.f(parcel, end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl,
                authCode, expirationTime, obfuscatedId, grantedScopes, serverClientId, hostedDomain);
    }

    @Override
    public final GoogleSignInAccount[] newArray(int size) {
        // Elements start as null and are filled by the caller.
        return new GoogleSignInAccount[size];
    }
}
