/* A raw activity result kept until it can be delivered: the result code a and the Intent b. */
package activityresult;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** 尚未投递的原始结果。 */
public final class a_2 implements Parcelable {
    public static final Creator<a_2> CREATOR = new Creator<a_2>() {
        @Override
        public a_2 createFromParcel(Parcel in) {
            return new a_2(in.readInt(), in.readTypedObject(Intent.CREATOR));
        }

        @Override
        public a_2[] newArray(int size) {
            return new a_2[size];
        }
    };

    public final int a;
    public final Intent b;

    public a_2(int resultCode, Intent intent) {
        this.a = resultCode;
        this.b = intent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(a);
        dest.writeTypedObject(b, flags);
    }
}
