/*
 * Drives a quiz screen's single-answer list of eight radio buttons, lettered A to H, inside a
 * RadioGroup. Chk_Num_Ans styles the buttons, resets their text colour, registers a checked-change
 * listener that turns the checked option's text white and the rest grey, and hides the buttons
 * beyond the question's option count. Check_Opt then checks the button for a stored letter answer,
 * which runs that listener whenever the checked id changes, and Check_Color paints one lettered
 * button green or red. Opt_Val maps a zero-based option index to the same letters the other
 * methods switch on. The only state held is the Context used to resolve colour resources.
 */
package com.rsa.digitalguru.quiz;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import com.rsa.digitalguru.R;

public class Single_Option {
    /**
     * Context used to resolve colour resources in Chk_Num_Ans and in the listener it registers;
     * the listener keeps using it for as long as it stays attached to the group.
     */
    Context context;

    /**
     * Only stores the Context; every colour lookup happens later, in Chk_Num_Ans and its listener.
     */
    public Single_Option(Context context) {
        this.context = context;
    }

    /**
     * Checks the button whose letter matches answer, using the same fixed ids the listener in
     * Chk_Num_Ans switches on, so a restored answer gets white selected text once that listener is
     * registered. Matching is exact and case-sensitive: "a", "", "I" or any other string falls to
     * the default and clears the group. A null answer throws NullPointerException, because a Java
     * switch on a String calls hashCode on it.
     */
    public void Check_Opt(RadioGroup radiobgrp,String answer)
    {
        switch (answer)
        {
            case "A":
                radiobgrp.check(R.id.opt_a_rb);
                break;
            case "B":
                radiobgrp.check(R.id.opt_b_rb);
                break;
            case "C":
                radiobgrp.check(R.id.opt_c_rb);
                break;
            case "D":
                radiobgrp.check(R.id.opt_d_rb);
                break;
            case "E":
                radiobgrp.check(R.id.opt_e_rb);
                break;
            case "F":
                radiobgrp.check(R.id.opt_f_rb);
                break;
            case "G":
                radiobgrp.check(R.id.opt_g_rb);
                break;
            case "H":
                radiobgrp.check(R.id.opt_h_rb);
                break;
            // Clearing sets the checked id to -1, which reaches the listener's default branch and
            // greys every option if a button was checked before.
            default:
                radiobgrp.clearCheck();
        }
    }

    /**
     * Prepares all eight buttons for a question in three steps: shared styling with a reset text
     * colour, the checked-change listener, then visibility by num. The listener replaces any
     * listener set on radiobgrp before, so calling this again per question leaves one listener
     * bound to the buttons passed in the latest call. Call it before Check_Opt so that restoring a
     * saved answer already recolours the text.
     */
    public void Chk_Num_Ans(RadioGroup radiobgrp, RadioButton Aradio, RadioButton Bradio, RadioButton Cradio,
                            RadioButton Dradio, RadioButton Eradio, RadioButton Fradio,RadioButton Gradio, RadioButton Hradio, int num)
    {

        // Replacing the button drawable with a transparent colour hides the radio circle, leaving
        // the background drawable set below as the option's visible frame.
        Aradio.setButtonDrawable(android.R.color.transparent);
        // One LayoutParams object, filling the group's width and height, is passed to all eight
        // buttons, so any later change to its margins applies to every option at once.
        RadioGroup.LayoutParams Aparam = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.MATCH_PARENT);
        // Margins and padding are raw pixel values, not dp, so the 40-pixel gap below each option
        // and the 20-pixel inset look smaller on denser screens.
        Aparam.setMargins(0,0,0,40);
        Aradio.setLayoutParams(Aparam);
        Aradio.setPadding(20, 20, 20, 20);
        Bradio.setButtonDrawable(android.R.color.transparent);
        Bradio.setPadding(20, 20, 20, 20);
        Bradio.setLayoutParams(Aparam);
        Cradio.setButtonDrawable(android.R.color.transparent);
        Cradio.setPadding(20, 20, 20, 20);
        Cradio.setLayoutParams(Aparam);
        Dradio.setButtonDrawable(android.R.color.transparent);
        Dradio.setPadding(20, 20, 20, 20);
        Dradio.setLayoutParams(Aparam);
        Eradio.setButtonDrawable(android.R.color.transparent);
        Eradio.setPadding(20, 20, 20, 20);
        Eradio.setLayoutParams(Aparam);
        Fradio.setButtonDrawable(android.R.color.transparent);
        Fradio.setPadding(20, 20, 20, 20);
        Fradio.setLayoutParams(Aparam);
        Gradio.setButtonDrawable(android.R.color.transparent);
        Gradio.setPadding(20, 20, 20, 20);
        Gradio.setLayoutParams(Aparam);
        Hradio.setButtonDrawable(android.R.color.transparent);
        Hradio.setPadding(20, 20, 20, 20);
        Hradio.setLayoutParams(Aparam);

        // Re-enabling each button and resetting its background and text colour means a button that
        // was disabled, or that got a green or red colour from Check_Color, starts plain again.
        Aradio.setEnabled(true);
        Aradio.setBackgroundResource(R.drawable.cha_radio_flat_selector);
        // Resources.getColor(int, Theme) exists only from API 23 (M); older devices take the
        // one-argument form. Passing a null theme resolves the colour without theme attributes.
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            Aradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate,null));
        }
        else{
            Aradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate));
        }
        Bradio.setEnabled(true);
        Bradio.setBackgroundResource(R.drawable.cha_radio_flat_selector);
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            Bradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate,null));
        }
        else{
            Bradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate));
        }
        Cradio.setEnabled(true);
        Cradio.setBackgroundResource(R.drawable.cha_radio_flat_selector);
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            Cradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate,null));
        }
        else{
            Cradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate));
        }
        Dradio.setEnabled(true);
        Dradio.setBackgroundResource(R.drawable.cha_radio_flat_selector);
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            Dradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate,null));
        }
        else{
            Dradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate));
        }
        Eradio.setEnabled(true);
        Eradio.setBackgroundResource(R.drawable.cha_radio_flat_selector);
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            Eradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate,null));
        }
        else{
            Eradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate));
        }
        Fradio.setEnabled(true);
        Fradio.setBackgroundResource(R.drawable.cha_radio_flat_selector);
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            Fradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate,null));
        }
        else{
            Fradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate));
        }
        Gradio.setEnabled(true);
        Gradio.setBackgroundResource(R.drawable.cha_radio_flat_selector);
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            Gradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate,null));
        }
        else{
            Gradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate));
        }
        Hradio.setEnabled(true);
        Hradio.setBackgroundResource(R.drawable.cha_radio_flat_selector);
        if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M){
            Hradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate,null));
        }
        else{
            Hradio.setTextColor(context.getResources().getColor(R.color.radiobuttonstate));
        }

        // The anonymous listener captures the eight button parameters, which is allowed because
        // they are never reassigned in this method. It runs whenever the group's checked id
        // changes, whether by a tap or by Check_Opt, and gives white text to the checked option
        // and grey600 to the other seven.
        radiobgrp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radiobgrp, int i) {
                // i is the newly checked button's id, compared against the same eight ids
                // Check_Opt checks; for example, checking opt_c_rb makes only Cradio white and
                // leaves the other seven grey600.
                switch (i)
                {
                    case R.id.opt_a_rb:
                        // ContextCompat.getColor picks the right Resources.getColor form per API
                        // level itself, so no explicit version check is needed here, unlike the
                        // reset above.
                        Aradio.setTextColor(ContextCompat.getColor(context,R.color.white));
                        Bradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Cradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Dradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Eradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Fradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Gradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Hradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        break;
                    case R.id.opt_b_rb:
                        Aradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Bradio.setTextColor(ContextCompat.getColor(context,R.color.white));
                        Cradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Dradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Eradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Fradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Gradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Hradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        break;
                    case R.id.opt_c_rb:
                        Aradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Bradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Cradio.setTextColor(ContextCompat.getColor(context,R.color.white));
                        Dradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Eradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Fradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Gradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Hradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        break;
                    case R.id.opt_d_rb:
                        Aradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Bradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Cradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Dradio.setTextColor(ContextCompat.getColor(context,R.color.white));
                        Eradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Fradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Gradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Hradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        break;
                    case R.id.opt_e_rb:
                        Aradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Bradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Cradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Dradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Eradio.setTextColor(ContextCompat.getColor(context,R.color.white));
                        Fradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Gradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Hradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        break;
                    case R.id.opt_f_rb:
                        Aradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Bradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Cradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Dradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Eradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Fradio.setTextColor(ContextCompat.getColor(context,R.color.white));
                        Gradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Hradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        break;
                    case R.id.opt_g_rb:
                        Aradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Bradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Cradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Dradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Eradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Fradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Gradio.setTextColor(ContextCompat.getColor(context,R.color.white));
                        Hradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        break;
                    case R.id.opt_h_rb:
                        Aradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Bradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Cradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Dradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Eradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Fradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Gradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Hradio.setTextColor(ContextCompat.getColor(context,R.color.white));
                        break;
                    // Any id outside the eight, including -1 after clearCheck, greys every option,
                    // so no text stays white while nothing is checked.
                    default:
                        Aradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Bradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Cradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Dradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Eradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Fradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Gradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        Hradio.setTextColor(ContextCompat.getColor(context,R.color.grey600));
                        break;
                }
            }
        });


        // Show only as many options as the question has
        switch (num)
        {
            // Each case n shows the first n options from A onward and hides the rest with GONE,
            // which also removes their layout space; for num 4, A to D stay visible and E to H
            // take no room.
            case 2:
                Aradio.setVisibility(View.VISIBLE);
                Bradio.setVisibility(View.VISIBLE);
                Cradio.setVisibility(View.GONE);
                Dradio.setVisibility(View.GONE);
                Eradio.setVisibility(View.GONE);
                Fradio.setVisibility(View.GONE);
                Gradio.setVisibility(View.GONE);
                Hradio.setVisibility(View.GONE);
                break;
            case 3:
                Aradio.setVisibility(View.VISIBLE);
                Bradio.setVisibility(View.VISIBLE);
                Cradio.setVisibility(View.VISIBLE);
                Dradio.setVisibility(View.GONE);
                Eradio.setVisibility(View.GONE);
                Fradio.setVisibility(View.GONE);
                Gradio.setVisibility(View.GONE);
                Hradio.setVisibility(View.GONE);
                break;
            case 4:
                Aradio.setVisibility(View.VISIBLE);
                Bradio.setVisibility(View.VISIBLE);
                Cradio.setVisibility(View.VISIBLE);
                Dradio.setVisibility(View.VISIBLE);
                Eradio.setVisibility(View.GONE);
                Fradio.setVisibility(View.GONE);
                Gradio.setVisibility(View.GONE);
                Hradio.setVisibility(View.GONE);
                break;
            case 5:
                Aradio.setVisibility(View.VISIBLE);
                Bradio.setVisibility(View.VISIBLE);
                Cradio.setVisibility(View.VISIBLE);
                Dradio.setVisibility(View.VISIBLE);
                Eradio.setVisibility(View.VISIBLE);
                Fradio.setVisibility(View.GONE);
                Gradio.setVisibility(View.GONE);
                Hradio.setVisibility(View.GONE);
                break;
            case 6:
                Aradio.setVisibility(View.VISIBLE);
                Bradio.setVisibility(View.VISIBLE);
                Cradio.setVisibility(View.VISIBLE);
                Dradio.setVisibility(View.VISIBLE);
                Eradio.setVisibility(View.VISIBLE);
                Fradio.setVisibility(View.VISIBLE);
                Gradio.setVisibility(View.GONE);
                Hradio.setVisibility(View.GONE);
                break;
            case 7:
                Aradio.setVisibility(View.VISIBLE);
                Bradio.setVisibility(View.VISIBLE);
                Cradio.setVisibility(View.VISIBLE);
                Dradio.setVisibility(View.VISIBLE);
                Eradio.setVisibility(View.VISIBLE);
                Fradio.setVisibility(View.VISIBLE);
                Gradio.setVisibility(View.VISIBLE);
                Hradio.setVisibility(View.GONE);
                break;
            // Any other num, including 8 as well as 0, 1 or a negative count, shows all eight
            // options.
            default:
                Aradio.setVisibility(View.VISIBLE);
                Bradio.setVisibility(View.VISIBLE);
                Cradio.setVisibility(View.VISIBLE);
                Dradio.setVisibility(View.VISIBLE);
                Eradio.setVisibility(View.VISIBLE);
                Fradio.setVisibility(View.VISIBLE);
                Gradio.setVisibility(View.VISIBLE);
                Hradio.setVisibility(View.VISIBLE);
        }

    }

    // Colours the chosen option green when rslt is "crct", red otherwise
    public void Check_Color(String rslt,RadioButton Aradio, RadioButton Bradio, RadioButton Cradio,
                            RadioButton Dradio, RadioButton Eradio, RadioButton Fradio,RadioButton Gradio, RadioButton Hradio,String ch)
    {
        // Only the button named by ch changes colour; the other seven keep whatever text colour
        // the listener last gave them. A ch outside "A" to "H" matches no case and nothing
        // changes, while a null ch, or a null rslt when ch matches, throws NullPointerException.
        // rslt must equal "crct" exactly, case included, to give green; any other value, such as
        // "CRCT" or "", gives red, so ch "B" with rslt "wrong" turns Bradio red.
        switch (ch)
        {
            case "A":
                // Color.GREEN and Color.RED are fixed ARGB values that ignore app resources, and
                // if the checked id changes afterwards the listener overwrites this colour with
                // white or grey600.
                if(rslt.equals("crct"))
                {
                    Aradio.setTextColor(Color.GREEN);
                }
                else
                {
                    Aradio.setTextColor(Color.RED);
                }
                break;
            case "B":
                if(rslt.equals("crct"))
                {
                    Bradio.setTextColor(Color.GREEN);
                }
                else
                {
                    Bradio.setTextColor(Color.RED);
                }
                break;
            case "C":
                if(rslt.equals("crct"))
                {
                    Cradio.setTextColor(Color.GREEN);
                }
                else
                {
                    Cradio.setTextColor(Color.RED);
                }
                break;
            case "D":
                if(rslt.equals("crct"))
                {
                    Dradio.setTextColor(Color.GREEN);
                }
                else
                {
                    Dradio.setTextColor(Color.RED);
                }
                break;
            case "E":
                if(rslt.equals("crct"))
                {
                    Eradio.setTextColor(Color.GREEN);
                }
                else
                {
                    Eradio.setTextColor(Color.RED);
                }
                break;
            case "F":
                if(rslt.equals("crct"))
                {
                    Fradio.setTextColor(Color.GREEN);
                }
                else
                {
                    Fradio.setTextColor(Color.RED);
                }
                break;
            case "G":
                if(rslt.equals("crct"))
                {
                    Gradio.setTextColor(Color.GREEN);
                }
                else
                {
                    Gradio.setTextColor(Color.RED);
                }
                break;
            case "H":
                if(rslt.equals("crct"))
                {
                    Hradio.setTextColor(Color.GREEN);
                }
                else
                {
                    Hradio.setTextColor(Color.RED);
                }
                break;
        }

    }
    /**
     * Converts a zero-based option index into the letter Check_Opt and Check_Color take: 0 gives
     * "A", 2 gives "C", 7 gives "H". Any index outside 0 to 7 returns the empty string rather than
     * null, and passing that "" to Check_Opt clears the group. The parameter is a boxed Integer,
     * so a null argument throws NullPointerException when the switch unboxes it.
     */
    public String Opt_Val(Integer i)
    {
        // The null start value is never returned, because every branch, the default included,
        // assigns val.
        String val = null;
        switch (i)
        {
            case 0:
                val = "A";
                break;
            case 1:
                val = "B";
                break;
            case 2:
                val = "C";
                break;
            case 3:
                val = "D";
                break;
            case 4:
                val = "E";
                break;
            case 5:
                val = "F";
                break;
            case 6:
                val = "G";
                break;
            case 7:
                val = "H";
                break;
            default:
                val = "";
                break;
        }
        return val;
    }
}
