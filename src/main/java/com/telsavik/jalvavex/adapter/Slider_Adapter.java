/*
 * Shows a fixed menu in which each row pairs a label from one array with an image resource from a
 * second array at the same index, drawn in the bundled Arial font.
 */
package com.telsavik.jalvavex.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvavex.R;

public class Slider_Adapter extends ArrayAdapter<String>{

    private final Activity context;
    private final Integer[] imgid;
    private final String[] itemname;
    
    Typeface typeface;
 
    /**
     * The row count comes from itemname through super. imgid must be at least as long as itemname,
     * or binding the last rows throws an index error.
     */
    public Slider_Adapter(Activity context, String[] itemname,  Integer[] imgid) {
        super(context, R.layout.pen_content_row, itemname);
 
        this.context=context;
        this.itemname=itemname;
        this.imgid=imgid;
        
        // The font asset is read once here and shared by every row.
        typeface = Typeface.createFromAsset(context.getAssets(),
				"arial.ttf");
 
    }
 
    @Override
    @SuppressLint("ViewHolder")
	public View getView(int position,View view,ViewGroup parent) {
        // Inflates a new row on every call and ignores the view passed in for reuse, which is what
        // the ViewHolder lint suppression covers.
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.pen_content_row, null,true);
        
        TextView txtTitle = (TextView) rowView.findViewById(R.id.option_content);
 
        ImageView imageView = (ImageView) rowView.findViewById(R.id.image_view_star);
       
        txtTitle.setText(itemname[position]);
 
        imageView.setImageResource(imgid[position]);
        
        txtTitle.setTypeface(typeface);
       
 
        return rowView;
    }
}
