/*
 * Fills a grid with the labels 1 to TEMPLATE_COUNT and turns a tap on one of them into a start of
 * secondActivity. The template number is the only data passed on. The grid's order is the template
 * order, so a cell's place in the adapter fixes which template it opens.
 */
package com.evnonex.instaphotogrid;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

/**
 * Template chooser opened by the start button. Choosing template n, from 1 to 48, opens
 * secondActivity with n in the "value" extra.
 */
public class MainActivity extends Activity
{
    static final int TEMPLATE_COUNT = 48;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Each array slot holds its 1-based template number, so templates[0] is 1 and
        // templates[47] is 48.
        Integer[] templates = new Integer[TEMPLATE_COUNT];
        for (int i = 0; i < TEMPLATE_COUNT; i++) {
            templates[i] = i + 1;
        }
        GridView grid = (GridView) findViewById(R.id.templates);
        // simple_list_item_1 shows each Integer by its toString, so the cells read 1 to 48 in
        // order.
        grid.setAdapter(new ArrayAdapter<Integer>(this, android.R.layout.simple_list_item_1, templates));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MainActivity.this, secondActivity.class);
                // Adapter positions count from 0 and templates from 1: tapping the third cell
                // gives position 2 and sends 3.
                intent.putExtra("value", position + 1);
                startActivity(intent);
            }
        });
    }
}
