/*
 * Lists the rows of the table named by the "table" extra and plays the one that is tapped.
 * onCreate queries every row, builds one .mp4 address per row from its link column into url, and
 * binds the title column to the list through a SimpleCursorAdapter. onListItemClick uses the
 * tapped position to pick from url, so url must follow the cursor's row order, and it passes the
 * address and the table name to VideoSample. The cursor stays open for the adapter and is closed
 * in onDestroy.
 */
package org.me.islamproheptanEN;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.hrupin.edu.androidEx2.video.VideoSample;

import java.io.IOException;

public class VideoList extends ListActivity{
	
	 
	public DataBaseHelper myDbHelper = new DataBaseHelper(this);	
	public Cursor c;
	public Cursor c2;
	TextView title;
	
	 String table;
	private CursorAdapter dataSource;
	private static final String[] fields = { "title" };
     String[][] ACTIVITY_CHOICES =null;
     public String[] url;
     
     public static String soundID="";

   public boolean ftwa=false;
   public boolean firstTime=false;

    

@Override
public void onCreate( Bundle savedInstanceState )
{
     super.onCreate( savedInstanceState );
    
     setContentView(R.layout.videolist);
     
     
     // The caller must supply a "table" extra; VideoMain passes video or video2.
     table= this.getIntent().getExtras().getString("table");

     try {

    	 myDbHelper.createDataBase();
     	}
     	catch (IOException ioe) {

     	}
     	
    
     myDbHelper.open();
     c = myDbHelper.exe_SQL("select * from "+table);
   
     
         // One address per row, indexed by list position.
         url=new String[c.getCount()];   
         c.moveToFirst();

         for (int i = 0; i < c.getCount(); i++) {
        	
        	 url[i]="http://media.example/app/islamProphet/English/"+c.getString(c.getColumnIndex("link"))+".mp4";
        	
        	 c.moveToNext();

        	
         }
    
         // SimpleCursorAdapter needs an _id column in the cursor, and the query selects *, so the
         // table must have one.
         dataSource = new SimpleCursorAdapter(this, R.layout.videoitem, c,
        		 fields, new int[] { R.id.text1 });
    	setListAdapter(dataSource);
    	dataSource.notifyDataSetChanged(); 
     myDbHelper.close();     
}

@Override
protected void onListItemClick( ListView l, View v, int position, long id )
{
     super.onListItemClick( l, v, position, id );

     finish();

     Intent intent = new Intent(this, VideoSample.class);
  // position indexes url in the same order the rows were read, so the address matches the tapped
  // title.
  intent.putExtra("video_path", url[position]);
intent.putExtra("table", table);
     startActivity(intent);
}


@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {  
super.onKeyDown(keyCode, event);  
switch(keyCode)  {  
case KeyEvent.KEYCODE_BACK :   
	Intent launchGame = new Intent(VideoList.this,  VideoMain.class);  
	startActivity(launchGame); 
	finish();
    break; 
	    
	}  
   return super.onKeyDown(keyCode, event);  
} 

@Override
protected void onDestroy() {
     super.onDestroy();
     // Closed here rather than in onCreate because the adapter reads it for as long as the list is
     // shown.
     c.close();
}

}
