package com.mivalio.appdata;

import android.content.Context;

import com.mivalio.R;

/**
 * Server codes and their labels. Only nested types live here: FilterActivity implements this
 * interface, so a field here would clash with its members.
 */
public interface Constants {

    /**
     * Task status codes; 21 is the app's own "scheduled" state (an unassigned task booked ahead).
     */
    enum TaskStatus {
        ASSIGNED(0, R.string.assigned_text, R.color.status_assigned),
        STARTED(1, R.string.started_text, R.color.status_started),
        SUCCESSFUL(2, R.string.successful_text, R.color.status_successful),
        FAILED(3, R.string.failed_text, R.color.status_failed),
        ARRIVED(4, R.string.in_progress_text, R.color.status_in_progress),
        UNASSIGNED(6, R.string.unassigned_text, R.color.status_unassigned),
        ACCEPTED(7, R.string.accepted_text, R.color.status_accepted),
        DECLINED(8, R.string.declined_text, R.color.status_declined),
        CANCELLED(9, R.string.canceled_text, R.color.status_failed),
        DELETED(10, R.string.deleted_text, R.color.status_deleted),
        SCHEDULED(21, R.string.scheduled_text, R.color.status_unassigned);

        public final int value;
        public final int passiveResourceId;
        public final int colorRes;

        TaskStatus(int value, int passiveResourceId, int colorRes) {
            this.value = value;
            this.passiveResourceId = passiveResourceId;
            this.colorRes = colorRes;
        }

        /** An unknown code reads as UNASSIGNED. */
        public static TaskStatus getTaskStatusByValue(int value) {
            for (TaskStatus status : values()) {
                if (status.value == value) {
                    return status;
                }
            }
            return UNASSIGNED;
        }

        public static int getColorRes(int value) {
            return getTaskStatusByValue(value).colorRes;
        }
    }

    enum TaskType {
        PICK_UP(0), DELIVERY(1), APPOINTMENT(2), MOBILE_WORKFORCE(3), NONE(-1);

        public final int value;

        TaskType(int value) {
            this.value = value;
        }

        /** Null for a null or unknown job type. */
        public static TaskType getTaskByValue(Integer value) {
            if (value != null) {
                for (TaskType type : values()) {
                    if (type.value == value) {
                        return type;
                    }
                }
            }
            return null;
        }
    }

    enum NLevelLayoutType {
        LIST_LAYOUT(1, R.layout.item_view_list_nlevel),
        GRID_LAYOUT(2, R.layout.item_view_grid_nlevel),
        BANNER_LAYOUT(3, R.layout.item_view_banner_nlevel),
        MENU_LAYOUT(4, R.layout.item_view_list_nlevel),
        MAP_LAYOUT(5, R.layout.item_view_map_nlevel);

        public final int layoutValue;
        public final int layoutRes;

        NLevelLayoutType(int layoutValue, int layoutRes) {
            this.layoutValue = layoutValue;
            this.layoutRes = layoutRes;
        }

        /** The row layout for a layout type; the list row for an unknown one. */
        public static int getLayoutModeByValue(int value) {
            for (NLevelLayoutType type : values()) {
                if (type.layoutValue == value) {
                    return type.layoutRes;
                }
            }
            return LIST_LAYOUT.layoutRes;
        }
    }

    /**
     * The first button of a product row: none (the row itself is tapped), a +/- stepper, or an
     * add/remove toggle.
     */
    enum NLevelButtonType {
        NONE(0, 0), STEPPER(1, R.id.llButtonsLayout), ADD_REMOVE(2, R.id.tvAddRemoveButton);

        public final int value;
        public final int buttonId;

        NLevelButtonType(int value, int buttonId) {
            this.value = value;
            this.buttonId = buttonId;
        }

        public static int getButtonIdByValue(int value) {
            for (NLevelButtonType type : values()) {
                if (type.value == value) {
                    return type.buttonId;
                }
            }
            return NONE.buttonId;
        }
    }

    /** Image style of a product row; NONE hides the image. */
    enum NLevelImageStyles {
        NONE(0);

        public final int appStyleValue;

        NLevelImageStyles(int appStyleValue) {
            this.appStyleValue = appStyleValue;
        }
    }

    /** Payment method values; a card is any other value. */
    enum PaymentValue {
        CASH(8L, R.string.cash), WALLET(2147483648L, R.string.customer_wallet), CARD(2L, R.string.card);

        public final long value;
        public final int nameRes;

        PaymentValue(long value, int nameRes) {
            this.value = value;
            this.nameRes = nameRes;
        }

        public static String getPymentModeByLongValue(Context context, long value) {
            for (PaymentValue mode : values()) {
                if (mode.value == value) {
                    return Restring.getString(context, mode.nameRes);
                }
            }
            return Restring.getString(context, CARD.nameRes);
        }
    }

    /** The action a table row's button was last used for. */
    enum ActionEvent {
    }
}
