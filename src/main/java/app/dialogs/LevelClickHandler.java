/*
 * Handles a tap on one of CodeEntryDialog's ten rating dots: the index picks a row and a level,
 * sets that row's level field on the owner, redraws all five dots of that row, then calls
 * updateButtons. Indices are not in dot order: 0 and 2–5 are primary levels 1–5, 6–8 are secondary
 * levels 1–3, 1 is secondary level 5, and any other index, such as the 9 from CodeEntryDialog, is
 * secondary level 4.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class LevelClickHandler implements View.OnClickListener {

    /**
     * The dialog whose primaryLevel or secondaryLevel and dot images this handler changes.
     */
    public final CodeEntryDialog owner;
    /**
     * Fixed at construction; it alone decides the row and level.
     */
    public final int index;

    public LevelClickHandler(CodeEntryDialog owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            // Level N paints dots 1 to N with image 2131230991 and dots N+1 to 5 with 2131230990;
            // here N is 1, so only primaryDot1 takes the first image.
            case 0: {
                final CodeEntryDialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.primaryLevel = 1;
                dialog.primaryDot1.setImageResource(2131230991);
                dialog.primaryDot2.setImageResource(2131230990);
                dialog.primaryDot3.setImageResource(2131230990);
                dialog.primaryDot4.setImageResource(2131230990);
                dialog.primaryDot5.setImageResource(2131230990);
                // updateButtons runs after the level is set, so it already sees the new nonzero
                // level and shows sendButton.
                dialog.updateButtons();
                break;
            }

            // Index 1 belongs to secondaryDot5, the top of the second row: level 5 paints all five
            // secondary dots with the same image.
            case 1: {
                final CodeEntryDialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.secondaryLevel = 5;
                dialog.secondaryDot1.setImageResource(2131230991);
                dialog.secondaryDot2.setImageResource(2131230991);
                dialog.secondaryDot3.setImageResource(2131230991);
                dialog.secondaryDot4.setImageResource(2131230991);
                dialog.secondaryDot5.setImageResource(2131230991);
                dialog.updateButtons();
                break;
            }

            // Every branch rewrites all five images in its row, so tapping dot 2 after dot 4
            // lowers primaryLevel from 4 to 2 and resets dots 3 and 4.
            case 2: {
                final CodeEntryDialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.primaryLevel = 2;
                dialog.primaryDot1.setImageResource(2131230991);
                dialog.primaryDot2.setImageResource(2131230991);
                dialog.primaryDot3.setImageResource(2131230990);
                dialog.primaryDot4.setImageResource(2131230990);
                dialog.primaryDot5.setImageResource(2131230990);
                dialog.updateButtons();
                break;
            }

            case 3: {
                final CodeEntryDialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.primaryLevel = 3;
                dialog.primaryDot1.setImageResource(2131230991);
                dialog.primaryDot2.setImageResource(2131230991);
                dialog.primaryDot3.setImageResource(2131230991);
                dialog.primaryDot4.setImageResource(2131230990);
                dialog.primaryDot5.setImageResource(2131230990);
                dialog.updateButtons();
                break;
            }

            case 4: {
                final CodeEntryDialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.primaryLevel = 4;
                dialog.primaryDot1.setImageResource(2131230991);
                dialog.primaryDot2.setImageResource(2131230991);
                dialog.primaryDot3.setImageResource(2131230991);
                dialog.primaryDot4.setImageResource(2131230991);
                dialog.primaryDot5.setImageResource(2131230990);
                dialog.updateButtons();
                break;
            }

            // A full primary row: all five dots take the first image and primaryLevel becomes 5.
            case 5: {
                final CodeEntryDialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.primaryLevel = 5;
                dialog.primaryDot1.setImageResource(2131230991);
                dialog.primaryDot2.setImageResource(2131230991);
                dialog.primaryDot3.setImageResource(2131230991);
                dialog.primaryDot4.setImageResource(2131230991);
                dialog.primaryDot5.setImageResource(2131230991);
                dialog.updateButtons();
                break;
            }

            // Indices 6 to 8 map to secondary levels 1 to 3 in order, matching secondaryDot1 to
            // secondaryDot3.
            case 6: {
                final CodeEntryDialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.secondaryLevel = 1;
                dialog.secondaryDot1.setImageResource(2131230991);
                dialog.secondaryDot2.setImageResource(2131230990);
                dialog.secondaryDot3.setImageResource(2131230990);
                dialog.secondaryDot4.setImageResource(2131230990);
                dialog.secondaryDot5.setImageResource(2131230990);
                dialog.updateButtons();
                break;
            }

            case 7: {
                final CodeEntryDialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.secondaryLevel = 2;
                dialog.secondaryDot1.setImageResource(2131230991);
                dialog.secondaryDot2.setImageResource(2131230991);
                dialog.secondaryDot3.setImageResource(2131230990);
                dialog.secondaryDot4.setImageResource(2131230990);
                dialog.secondaryDot5.setImageResource(2131230990);
                dialog.updateButtons();
                break;
            }

            case 8: {
                final CodeEntryDialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.secondaryLevel = 3;
                dialog.secondaryDot1.setImageResource(2131230991);
                dialog.secondaryDot2.setImageResource(2131230991);
                dialog.secondaryDot3.setImageResource(2131230991);
                dialog.secondaryDot4.setImageResource(2131230990);
                dialog.secondaryDot5.setImageResource(2131230990);
                dialog.updateButtons();
                break;
            }

            // Any index not listed, such as the 9 that CodeEntryDialog gives secondaryDot4, sets
            // secondaryLevel to 4. No branch sets a level back to 0, so once a row is tapped it
            // stays between 1 and 5.
            default: {
                final CodeEntryDialog dialog = owner;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.secondaryLevel = 4;
                dialog.secondaryDot1.setImageResource(2131230991);
                dialog.secondaryDot2.setImageResource(2131230991);
                dialog.secondaryDot3.setImageResource(2131230991);
                dialog.secondaryDot4.setImageResource(2131230991);
                dialog.secondaryDot5.setImageResource(2131230990);
                dialog.updateButtons();
                break;
            }
        }
    }
}
