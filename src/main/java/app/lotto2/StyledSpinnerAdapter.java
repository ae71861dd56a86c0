/*
 * Supplies spinner rows from a string array. It styles both the closed spinner's view and each
 * drop-down row with a fixed text color and a 20dp text size, and drop-down rows also get a fixed
 * background color. getView and getDropDownView each switch on the mode passed at construction,
 * but every case runs the same statements, so the mode changes nothing in the output. Both methods
 * reuse a recycled row when the spinner offers one and inflate a platform layout otherwise, then
 * take the row text from labels by position.
 */
package app.lotto2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public final class StyledSpinnerAdapter extends ArrayAdapter<Object> {
    /**
     * Selects a branch in both view methods. Because all branches are identical, any mode value,
     * including ones outside 0 to 5, renders the same way.
     */
    public final int mode;
    /**
     * Used to inflate rows; assigned only by the String[] constructor.
     */
    public Context context;
    /**
     * Row texts indexed by position; assigned only by the String[] constructor, which also passes
     * the same array to ArrayAdapter so the item count matches its length.
     */
    public String[] labels;

    /**
     * Hands the items to ArrayAdapter and stores only the mode, leaving context and labels unset.
     */
    public StyledSpinnerAdapter(Context context, int resource, Object[] objects, int i) {
        super(context, resource, objects);
        this.mode = i;
    }

    /**
     * The same array backs both ArrayAdapter's item list and labels, so every position the spinner
     * asks for is within labels.
     */
    public StyledSpinnerAdapter(Context context, String[] strArr, int i) {
        super(context, android.R.layout.simple_spinner_item, strArr);
        this.mode = i;
        this.labels = strArr;
        this.context = context;
    }

    /**
     * Builds a row of the open drop-down list. Unlike getView, it also sets a background color on
     * the whole row.
     */
    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0: {
                View dropDownView = convertView;
                // A recycled row is reused but still fully restyled and retitled below, so
                // leftovers from its previous position never show.
                if (dropDownView == null) {
                    // Inflating with the parent and attachToRoot false gives the row the parent's
                    // layout parameters without adding it; the spinner adds it itself.
                    dropDownView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                dropDownView.setBackgroundColor(-13619152);
                // The platform drop-down item layout exposes its text view under
                // android.R.id.text1, which is why that id is looked up.
                TextView textView = dropDownView.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 20 density-independent
                // pixels and does not follow the user's font size setting.
                textView.setTextSize(1, 20.0f);
                // position indexes labels directly, so labels {"A","B","C"} and position 2 show
                // "C".
                textView.setText(labels[position]);
                return dropDownView;
            }
            // Modes 1 through 5 and the default branch repeat case 0 exactly, so a style change
            // meant for all modes must be made in each.
            case 1: {
                View dropDownView = convertView;
                if (dropDownView == null) {
                    dropDownView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                dropDownView.setBackgroundColor(-13619152);
                TextView textView = dropDownView.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return dropDownView;
            }
            case 2: {
                View dropDownView = convertView;
                if (dropDownView == null) {
                    dropDownView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                dropDownView.setBackgroundColor(-13619152);
                TextView textView = dropDownView.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return dropDownView;
            }
            case 3: {
                View dropDownView = convertView;
                if (dropDownView == null) {
                    dropDownView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                dropDownView.setBackgroundColor(-13619152);
                TextView textView = dropDownView.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return dropDownView;
            }
            case 4: {
                View dropDownView = convertView;
                if (dropDownView == null) {
                    dropDownView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                dropDownView.setBackgroundColor(-13619152);
                TextView textView = dropDownView.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return dropDownView;
            }
            case 5: {
                View dropDownView = convertView;
                if (dropDownView == null) {
                    dropDownView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                dropDownView.setBackgroundColor(-13619152);
                TextView textView = dropDownView.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return dropDownView;
            }
            default: {
                View dropDownView = convertView;
                if (dropDownView == null) {
                    dropDownView = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
                }
                dropDownView.setBackgroundColor(-13619152);
                TextView textView = dropDownView.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return dropDownView;
            }
        }
    }

    /**
     * Builds the view shown in the closed spinner for the selected position. It sets text color
     * and size but leaves the background as the inflated layout provides it.
     */
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        switch (mode) {
            case 0: {
                View view = convertView;
                if (view == null) {
                    // Uses simple_spinner_item, the same layout the String[] constructor hands to
                    // ArrayAdapter, so the closed view matches the adapter's declared resource.
                    view = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
                }
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                // Text comes from labels, not from ArrayAdapter's getItem. It matches the
                // adapter's item only because the String[] constructor fills both from one array.
                textView.setText(labels[position]);
                return view;
            }
            case 1: {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
                }
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return view;
            }
            case 2: {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
                }
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return view;
            }
            case 3: {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
                }
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return view;
            }
            case 4: {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
                }
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return view;
            }
            case 5: {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
                }
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return view;
            }
            // As in getDropDownView, every case here, including the default, runs the same
            // statements as case 0.
            default: {
                View view = convertView;
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false);
                }
                TextView textView = view.findViewById(android.R.id.text1);
                textView.setTextColor(-1);
                textView.setTextSize(1, 20.0f);
                textView.setText(labels[position]);
                return view;
            }
        }
    }
}
