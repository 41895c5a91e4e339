/*
 * Represents a command either by a non-zero numeric code or, with code 0, by a custom name plus a
 * Bundle of extras, and converts it to and from a Bundle. toBundle writes all three fields under
 * fixed keys; fromBundle picks the constructor from the stored code, so a standard command's name
 * and extras are dropped on the way back. Equality and hashing use only the code and the name.
 */
package o;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public final class PlayerCommand {
    /**
     * Keys for the three fields; toBundle and fromBundle must write and read under the same ones.
     */
    private static final String KEY_COMMAND_CODE = BundleKeys.keyOf(0);
    private static final String KEY_CUSTOM_COMMAND = BundleKeys.keyOf(1);
    private static final String KEY_EXTRAS = BundleKeys.keyOf(2);
    static final FixedList<Integer> COMMANDS_SUBSET = FixedList.ofSingle(40010);
    static final FixedList<Integer> COMMANDS_ALL = FixedList.of(50000, 50001, 50002, 50003, 50004, 50005, 50006);
    public final int commandCode;
    public final String customCommand;
    public final Bundle extras;

    public PlayerCommand(int commandCode) {
        int isStandard;
        // Code 0 is reserved for custom commands and is rejected; any other value, negative
        // included, is kept with an empty name and Bundle.EMPTY extras.
        if (commandCode != 0) {
            isStandard = 1;
        } else {
            isStandard = 0;
        }
        if (isStandard != 0) {
            this.commandCode = commandCode;
            this.customCommand = "";
            this.extras = Bundle.EMPTY;
            return;
        }
        throw new IllegalArgumentException("commandCode shouldn't be COMMAND_CODE_CUSTOM");
    }

    public PlayerCommand(String customCommand, Bundle extras) {
        this.commandCode = 0;
        this.customCommand = customCommand;
        // The extras go into a new Bundle, so later puts into the caller's Bundle do not show up
        // here.
        this.extras = new Bundle(extras);
    }

    /**
     * Extras are not compared: two custom commands with the same name and different extras are
     * equal, and hashCode likewise ignores them.
     */
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof PlayerCommand)) {
            return false;
        }
        PlayerCommand playerCommand = (PlayerCommand) obj;
        if (this.commandCode != playerCommand.commandCode || !TextUtils.equals(this.customCommand, playerCommand.customCommand)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Objects.hash(this.customCommand, Integer.valueOf(this.commandCode));
    }

    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_COMMAND_CODE, this.commandCode);
        bundle.putString(KEY_CUSTOM_COMMAND, this.customCommand);
        bundle.putBundle(KEY_EXTRAS, this.extras);
        return bundle;
    }

    /**
     * A missing code key reads as 0 and is treated as custom; missing extras become Bundle.EMPTY,
     * while a missing name stays null.
     */
    public static PlayerCommand fromBundle(Bundle bundle) {
        int commandCode = bundle.getInt(KEY_COMMAND_CODE, 0);
        if (commandCode != 0) {
            return new PlayerCommand(commandCode);
        }
        String customCommand = bundle.getString(KEY_CUSTOM_COMMAND);
        Bundle extras = bundle.getBundle(KEY_EXTRAS);
        if (extras == null) {
            extras = Bundle.EMPTY;
        }
        return new PlayerCommand(customCommand, extras);
    }
}
