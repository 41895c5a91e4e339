/*
 * Family of command objects, each carrying a name string that stays null unless the subclass
 * constructor supplies one. Only two actions have fixed names: apply_menu_items, holding a list of
 * menu entries, and update_input_field_state, holding a field name, focus flag, state and input
 * type, all final. The remaining classes pass a null name, and their payload fields are not final.
 */
package o;

import android.content.Intent;

import java.util.Arrays;
import java.util.List;

public abstract class NamedCommand {
    /**
     * Package-private and possibly null; set once by the constructor.
     */
    final String name;

    public abstract static class ItemCommand extends NamedCommand {
        protected ItemCommand() {
            super(null);
        }

        public static final class IntentItem extends NamedCommand.ItemCommand {
            public int itemId;
            public Intent intent;
        }
    }

    /**
     * ViewCommand, ToolbarCommand and ApplyMenuItemsCommand extend the nested Action class, not
     * ItemCommand.
     */
    public static final class ViewCommand extends Action {
        CommandView view;

        protected ViewCommand() {
            super(null);
        }
    }

    public static final class ToolbarCommand extends Action {
        ToolbarItem toolbarItem;

        protected ToolbarCommand() {
            super(null);
        }
    }

    public static final class ApplyMenuItemsCommand extends Action {
        final List<MenuItemEntry> items;

        public ApplyMenuItemsCommand(MenuItemEntry... itemsArray) {
            super("apply_menu_items");
            // Arrays.asList gives a fixed-size list backed by the given array, so writes through
            // either one show in the other.
            items = Arrays.asList(itemsArray);
        }
    }

    public static abstract class Action extends NamedCommand {
        public Action(String str) {
            super(str);
        }

        public static final class ModelListCommand extends Action {
            List<CommandModel> models;

            protected ModelListCommand() {
                super(null);
            }
        }

        public static final class UpdateUserSettingsCommand extends Action {
            UserSettingsUpdate settings;

            protected UpdateUserSettingsCommand() {
                super(null);
            }
        }

        public static final class ViewModelCommand extends Action {
            CommandViewModel viewModel;

            protected ViewModelCommand() {
                super(null);
            }
        }

        public static final class UpdateInputFieldStateCommand extends Action {
            final String fieldName;
            final Boolean focused;
            final InputFieldState state;
            final Integer inputType;

            public static UpdateInputFieldStateCommand defaultInstance() {
                // Blank instance with no field name, state or input type, and focused set to false
                // rather than null.
                return new UpdateInputFieldStateCommand((String) null, false, (InputFieldState) null, (Integer) null);
            }

            public UpdateInputFieldStateCommand(String str, Boolean bool, InputFieldState textState, Integer num) {
                super("update_input_field_state");
                this.fieldName = str;
                this.focused = bool;
                this.state = textState;
                this.inputType = num;
            }
        }
    }

    public NamedCommand(String str) {
        this.name = str;
    }
}
