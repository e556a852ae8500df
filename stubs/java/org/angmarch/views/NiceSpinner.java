// Stand-in for NiceSpinner (library not served): a working replacement. It shows the selected item; a tap opens the
// list, and picking an item selects it and tells both kinds of listener.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NiceSpinner extends TextView {
    private final List<Object> items = new ArrayList<>();
    private final List<AdapterView.OnItemClickListener> clickListeners = new ArrayList<>();
    private AdapterView.OnItemSelectedListener selectedListener;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    /** Shows the items and selects the first one, without telling the listeners. */
    public <T> void attachDataSource(List<T> dataset) {
        items.clear();
        items.addAll(dataset);
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener listener) {
        clickListeners.add(listener);
    }

    private void showList() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(getContext()).setItems(labels, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ListView list = ((AlertDialog) dialog).getListView();
                setText(String.valueOf(items.get(which)));
                for (AdapterView.OnItemClickListener listener : clickListeners) {
                    listener.onItemClick(list, NiceSpinner.this, which, which);
                }
                if (selectedListener != null) {
                    selectedListener.onItemSelected(list, NiceSpinner.this, which, which);
                }
            }
        }).show();
    }
}
