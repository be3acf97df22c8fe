/*
 * Parent check view that asks for the product of two random factors and shows the answer among
 * wrong two-digit numbers in a grid. newQuestion fills the shared fields options and answer, which
 * both OptionAdapter and the click handler read, so replacing them and notifying the adapter
 * redraws the grid. Each tap reports right or wrong to the listener. A wrong tap then starts a new
 * question, while a right one leaves the current one shown.
 */
package com.melnodex.child.story.parent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnodex.child.story.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class VerifyView extends LinearLayout {

    /**
     * Holds the shuffled choices for the current question; the adapter reads this field each time
     * rather than a copy.
     */
    private List<Integer> options;

    private TextView questionView;
    private GridView optionGrid;
    private TextView titleView;

    private int answer;

    private int factorA;
    private int factorB;

    private OptionAdapter adapter = null;
    private OptionClickedListener optionListener = null;

    /**
     * Returns count distinct wrong values from 10..99 plus ans, shuffled; each removal from
     * wrongValues keeps the wrong values from repeating, and count must stay below 89.
     */
    private List<Integer> generateOptions(int ans, int count) {
        List<Integer> wrongValues = new LinkedList<>();
        for (int i = 10; i <= 99; i++) {
            if (i != ans) {
                wrongValues.add(i);
            }
        }

        List<Integer> choices = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Example: for ans 56 the list starts with 89 values, and each pick removes one, so 7
            // picks leave 82.
            choices.add(wrongValues.remove(new Random().nextInt(wrongValues.size())));
        }
        choices.add(ans);

        Collections.shuffle(choices);
        return choices;
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_parent_verify, this);

        questionView = findViewById(R.id.tv_ques);
        optionGrid = findViewById(R.id.gv_options);
        titleView = findViewById(R.id.tv_title);

        // Runs after inflation because newQuestion writes into questionView and optionGrid.
        newQuestion();
    }

    private void newQuestion(){
        // Each factor is 4..9, so the answer is 16..81 and always lies inside the 10..99 range
        // that generateOptions removes it from; 7 wrong values plus the answer give 8 cells.
        factorA = new Random().nextInt(6)+4;
        factorB = new Random().nextInt(6)+4;
        answer = factorA * factorB;
        options = generateOptions(answer, 7);

        // The adapter is created once; later questions only swap options and notify it.
        if (adapter == null) {
            adapter = new OptionAdapter();
            optionGrid.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        questionView.setText(String.format(getContext().getResources().getString(R.string.verify_ques), factorA, factorB));

        // The listener is reset on every question, but it reads the fields, so each version sees
        // the current options and answer.
        optionGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(optionListener != null){
                    // The listener hears about a wrong tap before the question is replaced.
                    optionListener.onOptionClicked(options.get(i) == answer);
                }
                if(options.get(i) != answer){
                    newQuestion();
                }
            }
        });
    }

    public VerifyView(Context context) {
        super(context);
        initViews();
    }

    public VerifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public VerifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private class OptionAdapter extends BaseAdapter{

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A fresh view is inflated for every cell and the recycled view is ignored; each cell
            // shows its option as text.
            TextView optionView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_option, viewGroup, false);
            optionView.setText(""+options.get(i));
            return optionView;
        }

        @Override
        public int getCount() {
            return options.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }
    }

    public interface OptionClickedListener{
        void onOptionClicked(boolean isRight);
    }

    public OptionClickedListener getOnOptionClickedListener() {
        return optionListener;
    }

    public void setOnOptionClickedListener(OptionClickedListener optionListener) {
        this.optionListener = optionListener;
    }

    public void setTitle(int res){
        titleView.setText(res);
    }
}
