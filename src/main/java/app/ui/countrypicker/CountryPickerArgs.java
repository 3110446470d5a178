package app.ui.countrypicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The picker's configuration, stored under "bundleArgs".
 */
public final class CountryPickerArgs implements Parcelable {
    public static final Creator<CountryPickerArgs> CREATOR = new Creator<CountryPickerArgs>() {
        @Override
        public CountryPickerArgs createFromParcel(Parcel parcel) {
            return new CountryPickerArgs(parcel.readInt(), parcel.readInt() != 0);
        }

        @Override
        public CountryPickerArgs[] newArray(int size) {
            return new CountryPickerArgs[size];
        }
    };

    public final int itemLayoutId;
    public final boolean isSearchEnabled;

    public CountryPickerArgs(int itemLayoutId, boolean isSearchEnabled) {
        this.itemLayoutId = itemLayoutId;
        this.isSearchEnabled = isSearchEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(itemLayoutId);
        parcel.writeInt(isSearchEnabled ? 1 : 0);
    }
}
