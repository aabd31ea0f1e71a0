/*
 * Dispatches on an integer code fixed at construction to one UI reaction on a MainActivityNewUi
 * when run. Codes 0, 1, 3 and 14 pass a resource string to ui.Messages.show, and code 5 passes a
 * literal. Codes 7, 8, 11, 12, 13 and 17 call dismissMyDialog and open a two-button AlertDialog.
 * All other codes, including any outside 0 to 26, show text through ActivityMessages. Each dialog
 * gives its buttons an ActivityDialogClickListener and a CancelClickListener built with their own
 * numeric codes, so what a button press does is decided by those listener classes, not here.
 * Instances share no state.
 */
package app.ui.tasks;

import android.app.AlertDialog;

import com.telvato.sosyalmedyapp.R;
import com.telvato.sosyalmedyapp.activities.CancelClickListener;
import com.telvato.sosyalmedyapp.activities.newUi.MainActivityNewUi;

/**
 * Turns one integer action code into one UI reaction on the activity: a message, a prebuilt ActivityMessages
 * call, or a dialog. Both fields are final, so each instance always performs the same action.
 */
public final class ActivityActionRunnable implements Runnable {
    /**
     * Selects the switch branch in run. Values outside 0 through 26 reach the default branch,
     * which behaves like codes 25 and 26.
     */
    public final int action;
    /**
     * Supplies the resources, the dialog context and the finishing check for every branch that
     * builds or shows anything.
     */
    public final MainActivityNewUi activity;

    /**
     * Stores the pair without checking the code, so the choice of reaction is deferred until run.
     * Because run changes no field, the same instance can be run again and repeats the same
     * reaction.
     */
    public ActivityActionRunnable(MainActivityNewUi activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    // The unused static reads below only make sure the owning class is loaded.
    @Override
    public final void run() {
        // Both fields are copied into locals before the switch. Every branch ends in return, so
        // each call performs exactly one reaction and no case falls through into the next.
        int i = this.action;
        MainActivityNewUi mainActivityNewUi = this.activity;
        switch (i) {
            case 0:
                // Codes 0, 1, 3 and 14 share this reaction. The text is resolved through the
                // activity's Resources, so it follows the activity's current configuration, such
                // as its locale.
                ui.Messages.show(mainActivityNewUi, mainActivityNewUi.getResources().getString(R.string.somthing));
                return;
            case 1:
                ui.Messages.show(mainActivityNewUi, mainActivityNewUi.getResources().getString(R.string.somthing));
                return;
            case 2:
                // Codes 2, 6, 9, 10, 15, 16 and 18 through 26, plus the default branch, build
                // their text with ActivityMessages.getString from R.string.error_occ. They show it
                // with ActivityMessages.show, which takes the text first and the activity second,
                // the reverse of the argument order of ui.Messages.show.
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            case 3:
                ui.Messages.show(mainActivityNewUi, mainActivityNewUi.getResources().getString(R.string.somthing));
                return;
            case 4: {
                int flags = MediaLoader.flags;
                // Code 4 is the only ActivityMessages branch that passes R.string.somthing instead
                // of R.string.error_occ.
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.somthing), mainActivityNewUi);
                return;
            }
            case 5: {
                int flags = MediaLoader.flags;
                // Code 5 is the only branch whose text is a literal rather than a string resource,
                // so changing it means editing this line, not the resource files.
                ui.Messages.show(mainActivityNewUi, "Failed try again ");
                return;
            }
            case 6: {
                int flags = PostLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            case 7: {
                int flags = PostLoader.flags;
                // dismissMyDialog runs before the finishing check, so it is called even when no
                // new dialog follows.
                mainActivityNewUi.dismissMyDialog();
                // On Android, showing a dialog attached to an activity that is finishing can fail
                // with a window token error. The dialog is therefore built only while the activity
                // is still alive; otherwise the branch just returns.
                if (!mainActivityNewUi.isFinishing()) {
                    // The dialog codes 7, 8, 11, 12, 13 and 17 all build this dialog with the same
                    // title, message and button labels. They differ only in the two listener
                    // codes.
                    AlertDialog create = new AlertDialog.Builder(mainActivityNewUi).create();
                    create.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    create.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));
                    // -1 is DialogInterface.BUTTON_POSITIVE, and its label reuses the title
                    // string. Code 7 pairs positive listener code 9 with cancel code 7. The other
                    // pairs are 8 to 10 and 8, 11 to 11 and 9, 12 to 13 and 11, 13 to 12 and 10,
                    // and 17 to 14 and 12.
                    create.setButton(-1, mainActivityNewUi.getString(R.string.logininsta), new ActivityDialogClickListener(mainActivityNewUi, 9));
                    // -2 is DialogInterface.BUTTON_NEGATIVE. Its CancelClickListener receives only
                    // a code, not the activity.
                    create.setButton(-2, mainActivityNewUi.getString(R.string.cancel), new CancelClickListener(7));
                    create.show();
                    return;
                }
                return;
            }
            case 8: {
                int flags = StoryLoader.flags;
                mainActivityNewUi.dismissMyDialog();
                if (!mainActivityNewUi.isFinishing()) {
                    AlertDialog create = new AlertDialog.Builder(mainActivityNewUi).create();
                    create.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    create.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));
                    // Code 8's dialog uses positive listener code 10 and cancel code 8.
                    create.setButton(-1, mainActivityNewUi.getString(R.string.logininsta), new ActivityDialogClickListener(mainActivityNewUi, 10));
                    create.setButton(-2, mainActivityNewUi.getString(R.string.cancel), new CancelClickListener(8));
                    create.show();
                    return;
                }
                return;
            }
            case 9: {
                int flags = PostLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            case 10: {
                int flags = PostLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            case 11: {
                int flags = PostLoader.flags;
                mainActivityNewUi.dismissMyDialog();
                if (!mainActivityNewUi.isFinishing()) {
                    AlertDialog create = new AlertDialog.Builder(mainActivityNewUi).create();
                    create.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    create.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));
                    // Code 11's dialog uses positive code 11 and cancel code 9. The action code
                    // and the listener codes are therefore not kept equal across branches.
                    create.setButton(-1, mainActivityNewUi.getString(R.string.logininsta), new ActivityDialogClickListener(mainActivityNewUi, 11));
                    create.setButton(-2, mainActivityNewUi.getString(R.string.cancel), new CancelClickListener(9));
                    create.show();
                    return;
                }
                return;
            }
            case 12: {
                int flags = ReelLoader.flags;
                mainActivityNewUi.dismissMyDialog();
                if (!mainActivityNewUi.isFinishing()) {
                    AlertDialog create = new AlertDialog.Builder(mainActivityNewUi).create();
                    create.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    create.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));
                    // Code 12 maps to positive code 13, while code 13 below maps to 12. The two
                    // branches are crossed, so edit them as a pair.
                    create.setButton(-1, mainActivityNewUi.getString(R.string.logininsta), new ActivityDialogClickListener(mainActivityNewUi, 13));
                    create.setButton(-2, mainActivityNewUi.getString(R.string.cancel), new CancelClickListener(11));
                    create.show();
                    return;
                }
                return;
            }
            case 13: {
                int flags = ReelLoader.flags;
                mainActivityNewUi.dismissMyDialog();
                if (!mainActivityNewUi.isFinishing()) {
                    AlertDialog create = new AlertDialog.Builder(mainActivityNewUi).create();
                    create.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    create.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));
                    create.setButton(-1, mainActivityNewUi.getString(R.string.logininsta), new ActivityDialogClickListener(mainActivityNewUi, 12));
                    create.setButton(-2, mainActivityNewUi.getString(R.string.cancel), new CancelClickListener(10));
                    create.show();
                    return;
                }
                return;
            }
            case 14:
                ui.Messages.show(mainActivityNewUi, mainActivityNewUi.getResources().getString(R.string.somthing));
                return;
            case 15:
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            case 16:
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            case 17:
                // Code 17 is the only dialog branch without a preceding loader class read.
                // Otherwise it matches the others, with positive code 14 and cancel code 12.
                mainActivityNewUi.dismissMyDialog();
                if (!mainActivityNewUi.isFinishing()) {
                    AlertDialog create = new AlertDialog.Builder(mainActivityNewUi).create();
                    create.setTitle(mainActivityNewUi.getString(R.string.logininsta));
                    create.setMessage(mainActivityNewUi.getString(R.string.urlisprivate));
                    create.setButton(-1, mainActivityNewUi.getString(R.string.logininsta), new ActivityDialogClickListener(mainActivityNewUi, 14));
                    create.setButton(-2, mainActivityNewUi.getString(R.string.cancel), new CancelClickListener(12));
                    create.show();
                    return;
                }
                return;
            case 18: {
                int flags = MediaLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            case 19: {
                int flags = MediaLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            case 20: {
                int flags = MediaLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            case 21: {
                int flags = MediaLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            case 22: {
                // Codes 22 to 24 differ from the neighbouring error branches only in which loader
                // class the preceding read touches. The message shown is the same.
                int flags = ProfileLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            case 23: {
                int flags = ProfileLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            case 24: {
                int flags = ProfileLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            case 25: {
                int flags = HighlightLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            case 26: {
                int flags = HighlightLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
            // Any code not listed, such as 27 or -1, lands here and shows the same error message
            // as codes 25 and 26.
            default: {
                int flags = HighlightLoader.flags;
                com.google.android.gms.measurement.internal.ActivityMessages.show(com.google.android.gms.measurement.internal.ActivityMessages.getString(mainActivityNewUi, "this$0", R.string.error_occ), mainActivityNewUi);
                return;
            }
        }
    }
}
