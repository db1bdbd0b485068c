package com.solvilix.bespoke.android.data.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseBooleanArray;

import java.io.Serializable;

/**
 * Represents an iBeacon. <b>Note that &quot;Beacon&quot; shall not be used to represent
 * Bluetooth LE advertisement data that does not represent an iBeacon.</b>
 */
public class Beacon implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    public static final Creator<Beacon> CREATOR = new Parser();
    /**
     * Identity is the UUID halves plus major and minor. Only these take part in equals and
     * hashCode. txPower, rssi, state and the other mutable fields are ignored, so two readings of
     * the same beacon are equal.
     */
    private final long uuidMsb;
    private final long uuidLsb;
    private String uuidString;

    private final int major;
    private final int minor;
    private int txPower;
    private int rssi;
    private State state;
    private String deviceAddress;
    private boolean isSuppressed;
    private int scansToLive;
    private long notificationDate;
    private long suppressionEndDate; // timestamp (ms from epoch) when the suppression for this beacon will expire
    /**
     * Slot for isSuppressed in the SparseBooleanArray that leads the parcel.
     */
    private static final int IS_SUPPRESSED_KEY = 0;

    public enum State {
        IN_RANGE,
        FADING,
        OUT_OF_RANGE
    }

    /**
     * Constructor
     * 
     * @param deviceAddress device address of beacon
     * @param msb most significant bits of proximity UUID
     * @param lsb least significant bits of proximity UUID
     * @param major major value
     * @param minor minor value
     * @param txpower calibrated TX power
     * @param rssi received signal strength indicator (RSSI)
     */
    public Beacon(String deviceAddress, long msb, long lsb, int major, int minor, int txpower, int rssi) {
        super();
        this.deviceAddress = deviceAddress;
        uuidMsb = msb;
        uuidLsb = lsb;
        uuidString = null;
        this.major = major;
        this.minor = minor;
        txPower = txpower;
        this.rssi = rssi;
    }

    /**
     * Constructor - deviceAddress null, rssi 0
     * 
     * @param msb most significant bits of proximity UUID
     * @param lsb least significant bits of proximity UUID
     * @param major major value
     * @param minor minor value
     * @param txpower calibrated TX power
     */
    public Beacon(long msb, long lsb, int major, int minor, int txpower) {
        this(null, msb, lsb, major, minor, txpower, 0);
    }

    /**
     * Helper constructor
     * 
     * @param deviceAddress device address of beacon
     * @param scanRecord interesting data from scan results
     * @param rssi received signal strength indicator (RSSI)
     */
    public Beacon(String deviceAddress, BluetoothLEScanRecord scanRecord, int rssi) {
        this(deviceAddress, scanRecord.getMsb(), scanRecord.getLsb(), scanRecord.getMajor(), scanRecord.getMinor(),
                scanRecord.getTxPower(), rssi);
    }

    public long getUuidMsb() {
        return uuidMsb;
    }

    public long getUuidLsb() {
        return uuidLsb;
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    public int getTxPower() {
        return txPower;
    }

    public void setTxPower(int txPower) {
        this.txPower = txPower;
    }

    public int getRssi() {
        return rssi;
    }

    public int getScansToLive() {
        return scansToLive;
    }

    public void setScansToLive(int scansToLive) {
        this.scansToLive = scansToLive;
    }

    public boolean isSuppressed() {
        return isSuppressed;
    }

    public void setSuppressed(boolean isSuppressed) {
        this.isSuppressed = isSuppressed;
    }

    public long getNotificationDate() {
        return notificationDate;
    }

    public void setNotificationDate(long notificationDate) {
        this.notificationDate = notificationDate;
    }

    /**
     * Return the UUID represented as white space free lower case String
     * 
     * @return String representation of UUID
     */
    public String getUuidString() {
        // Rebuilt on every call from the two final longs.
        uuidString = buildUuidString();
        return uuidString;
    }

    /*
     * Construct the UUID as lower case String built of the MSB and LSB of the UUID, in the standard 8-4-4-4-12
     * grouping separated by '-'. For example: 60141d19-0dcd-f3ab-4157-ac341c0131b1
     */
    private String buildUuidString() {
        StringBuilder uuidStringBuilder;

        uuidStringBuilder = new StringBuilder("");
        // The MSB with separators at 8 and 12 gives "xxxxxxxx-xxxx-xxxx". The LSB with separators
        // at 0 and 4 gives "-xxxx-xxxxxxxxxxxx". Together they form the 36-character 8-4-4-4-12
        // form. The MSB must come first because the LSB part starts with the joining '-'.
        appendHexUuidTo(uuidStringBuilder, uuidMsb, 8, 12);
        appendHexUuidTo(uuidStringBuilder, uuidLsb, 0, 4);
        return uuidStringBuilder.toString();
    }

    /*
     * appendHexUuidTo: helper to build the UUID String: Appends all 16 nibbles of a 64bit long to the StringBuilder
     * without spaces, with a '-' separator before the nibbles at the two given positions
     */
    private static final char[] hexChars = { 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x61, 0x62,
            0x63, 0x64, 0x65, 0x66 };

    private void appendHexUuidTo(StringBuilder target, long value, int firstSeparator, int secondSeparator) {
        int xoredInt = 0;
        int nibbleCount = 0;

        // Sixteen 4-bit rotations make one full 64-bit turn, so nibbles come out most significant
        // first. A '-' goes before the nibble at each separator position.
        for (nibbleCount = 0; nibbleCount < 16; nibbleCount++) {
            value = Long.rotateLeft(value, 4); // bring the next most significant nibble to the bottom

            if (nibbleCount == firstSeparator || nibbleCount == secondSeparator) {
                target.append('-');
            }
            // The low 4 bits, 0 to 15, index hexChars.
            xoredInt = (int) (value & 0x0f);
            target.append(hexChars[xoredInt]);
        }
    }

    @Override
    public int hashCode() {
        // XORs both 32-bit halves of each UUID long with major and minor. It uses the same four
        // fields as equals, so equal beacons hash alike.
        return (int) (uuidMsb & 0xffffffff) ^ (int) ((uuidMsb >> 32) & 0xffffffff) ^ (int) (uuidLsb & 0xffffffff) ^
                (int) ((uuidLsb >> 32) & 0xffffffff) ^ major ^ minor;
    }

    @Override
    public boolean equals(Object o) {
        boolean isEqual;
        if (this == o) {
            isEqual = true;
        } else if ((o == null) || !(o instanceof Beacon)) {
            isEqual = false;
        } else {
            isEqual = (((Beacon) o).getUuidMsb() == uuidMsb) && (((Beacon) o).getUuidLsb() == uuidLsb) &&
                    (((Beacon) o).getMajor() == major) && (((Beacon) o).getMinor() == minor);
        }
        return isEqual;
    }

    /**
     * The Beacon is in fact identified via its proximity UUID, major & minor values.
     * 
     * @param beaconParameterString input string
     * @return true if the input string identifies this beacon
     */
    public boolean isIdentifiedByParameterString(String beaconParameterString) {
        long inputUuidMsb;
        long inputUuidLsb;
        int inputMajor;
        int inputMinor;
        // Expects "uuid:major:minor", for example "60141d19-0dcd-f3ab-4157-ac341c0131b1:1:2". Any
        // other number of parts returns false.
        String[] inputs = beaconParameterString.split(":");
        boolean isIdentical= true;

        if (inputs.length != 3) {
            isIdentical= false;
        } else {
            // Hyphens are removed wherever they appear. Exactly 32 characters must remain, split
            // 16/16 into MSB and LSB.
            String uuidString1 = inputs[0].replaceAll("-", ""); // remove optional hyphens
            if (uuidString1.length() != 32) {
                isIdentical= false;
            } else {
                inputUuidMsb = parseLongFromHex(uuidString1.substring(0, 16));
                inputUuidLsb = parseLongFromHex(uuidString1.substring(16, 32));
                // A major or minor that is not a number throws NumberFormatException instead of
                // returning false.
                inputMajor = Integer.parseInt(inputs[1]);
                inputMinor = Integer.parseInt(inputs[2]);
                isIdentical = (inputUuidMsb == uuidMsb) && (inputUuidLsb == uuidLsb) && (inputMajor == major) && (inputMinor == minor);
            }
        }
        return isIdentical;
    }

    /*
     * Helper: Parse String as Hex into Long - using raw ASCII char codes
     */
    private long parseLongFromHex(String hexDigits) {
        long result = 0;
        int charValue = 0;
        char[] characters = hexDigits.toCharArray(); // for convenience

        // Upper and lower case digits are both accepted, so matching against the lower case
        // getUuidString ignores case. Characters outside 0-9, a-f and A-F are skipped by continue
        // and add no nibble.
        for (int ii = 0; ii < hexDigits.length(); ii++) {
            // Find the numeric correctly for the ascii codes
            switch (characters[ii]) {
            case '0': // FALLTHROUGH
            case '1': // FALLTHROUGH
            case '2': // FALLTHROUGH
            case '3': // FALLTHROUGH
            case '4': // FALLTHROUGH
            case '5': // FALLTHROUGH
            case '6': // FALLTHROUGH
            case '7': // FALLTHROUGH
            case '8': // FALLTHROUGH
            case '9':
                charValue = (characters[ii] - '0');
                break;
            
            case 'a': // FALLTHROUGH
            case 'b': // FALLTHROUGH
            case 'c': // FALLTHROUGH
            case 'd': // FALLTHROUGH
            case 'e': // FALLTHROUGH
            case 'f':
                charValue = (characters[ii] - 'a') + 10;
                break;

            case 'A': // FALLTHROUGH
            case 'B': // FALLTHROUGH
            case 'C': // FALLTHROUGH
            case 'D': // FALLTHROUGH
            case 'E': // FALLTHROUGH
            case 'F':
                charValue = (characters[ii] - 'A') + 10;
                break;
            default:
                continue;
            } // switch()

            // Shift it into the return value
            result = result << 4 | charValue & 0xf;
        }
        return result;
    }

    /**
     * Returns the time in millis from the epoch when the suppression for this beacon will expire
     * @return time in millis from the epoch
     */
    public long getSuppressionEndDate() {
        return this.suppressionEndDate;
    }

    /**
     * Sets the time in millis from the epoch when the suppression for this beacon will expire
     */
    public void setSuppressionEndDate(long suppressionEndDate) {
        this.suppressionEndDate = suppressionEndDate;
    }

    /**
     * Return String representation of receiver
     * 
     * @return String representation of receiver
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("Beacon" + " -- " + "UUID: " + getUuidString() + "  " + "Major: " + major + "  " + "Minor: " + minor + "  " +
                "txPower: " + txPower + "  " + "rssi: " + rssi);
        return stringBuilder.toString();
    }

    /**
     * Return a shorter String representation of the receiver
     * 
     * @return a shorter String representation of the receiver
     */
    public String toShortString() {
        // Keeps the last 4 of the 36 UUID characters.
        StringBuilder stringBuilder = new StringBuilder(
        "UUID:..." + getUuidString().substring(getUuidString().length() - 4, getUuidString().length()) + " MM:" + major + "/" + minor);
        return stringBuilder.toString();
    }

    /**
     * Get the string used as key for the map of currently known beacons.
     * 
     * @return key field
     */
    public String getKeyString() {
        // The key format must stay the same as getParameterString, which
        // isIdentifiedByParameterString parses back.
        return getParameterString();
    }

    /**
     * Return the string representation of the beacon as uuid:major:minor. Uses lower case.
     * 
     * @return parameter string of the beacon
     */
    public String getParameterString() {
        // note: this equals the construction of the key
        return getUuidString() + ":" + major + ":" + minor;
    }

    /**
     * Convenience method to get a String for the state.
     * 
     * @return state as readable String
     */
    public String getStateString() {
        String result;
        // state must be non-null here. OUT_OF_RANGE falls to the default, "Gone".
        switch (state) {
        case IN_RANGE:
            result = "In range";
            break;
        case FADING:
            result = "Fading";
            break;
        default:
            result = "Gone";
        }
        return result;
    }

    /*
     * The Parcelling part
     */
    public Beacon(Parcel in) {
        // Read order must match writeToParcel exactly, starting with the boolean array.
        SparseBooleanArray booleanArray = in.readSparseBooleanArray();
        isSuppressed = booleanArray.get(IS_SUPPRESSED_KEY);
        deviceAddress = in.readString();
        uuidMsb = in.readLong();
        uuidLsb = in.readLong();
        major = in.readInt();
        minor = in.readInt();
        txPower = in.readInt();
        rssi = in.readInt();
        scansToLive = in.readInt();
        // State is stored by ordinal, so reordering or inserting State constants changes how
        // parcelled beacons read back.
        state = State.values()[in.readInt()];
        notificationDate = in.readLong();
        suppressionEndDate = in.readLong();
        uuidString = null; // built on demand
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        SparseBooleanArray booleanArray = new SparseBooleanArray(1);
        booleanArray.put(IS_SUPPRESSED_KEY, isSuppressed);
        dest.writeSparseBooleanArray(booleanArray);

        dest.writeString(deviceAddress);
        dest.writeLong(uuidMsb);
        dest.writeLong(uuidLsb);
        dest.writeInt(major);
        dest.writeInt(minor);
        dest.writeInt(txPower);
        dest.writeInt(rssi);
        dest.writeInt(scansToLive);
        // state must be set before parcelling; the constructors leave it null.
        dest.writeInt(state.ordinal());
        dest.writeLong(notificationDate);
        dest.writeLong(suppressionEndDate);

        // uuidString is constructed on demand from the two longs
    }

    public static class Parser implements Parcelable.Creator<Beacon> {
        @Override
        public Beacon createFromParcel(Parcel source) {
            return new Beacon(source);
        }

        @Override
        public Beacon[] newArray(int size) {
            return new Beacon[size];
        }
    }
}
