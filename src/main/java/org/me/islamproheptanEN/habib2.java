/*
 * Lists the nodes rows of the section chosen in habib and shows their titles under habib's title
 * text. onCreate picks the habib2 or onsor2 layout from IslamProhept.switchArt, queries title,
 * content, section and id for habib.section, and binds the title column through a
 * SimpleCursorAdapter. A tap stores the row's id in the static ID and then opens habib3. The
 * cursor stays open for the adapter and is closed in onDestroy; back reopens habib.
 */
package org.me.islamproheptanEN;

import android.app.ListActivity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CursorAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import java.io.IOException;

public class habib2 extends ListActivity{
	
	 
	public DataBaseHelper myDbHelper = new DataBaseHelper(this);	
	public Cursor c;
	public Cursor c2;
	TextView title;
	/**
	 * Set from the tapped row's _id, which is the nodes id column, before habib3 starts.
	 */
	public static int ID=0;

	private CursorAdapter dataSource;
	private static final String[] fields = { "title" };
     String[][] ACTIVITY_CHOICES =null;

   public boolean ftwa=false;
   public boolean firstTime=false;

    

@Override
public void onCreate( Bundle savedInstanceState )
{
     super.onCreate( savedInstanceState );
     if(IslamProhept.switchArt==1)
    setContentView(R.layout.habib2);
     else
         setContentView(R.layout.onsor2);
     
     try {

    	 myDbHelper.createDataBase();
     	}
     	catch (IOException ioe) {

     	}
     
     title = (TextView) findViewById (R.id.textView1);
     // habib.title is set by the menu button before this screen opens; until then it is an empty
     // string.
     title.setText(habib.title);
    
     myDbHelper.open();
     // id is aliased to _id because the cursor adapter requires that column; the section letter
     // comes from habib.section.
     c = myDbHelper.exe_SQL("select title,content,section,id as _id from nodes where section= '"+habib.section+"';");

         // Only the title column is bound to the list; the other selected columns are not shown.
         dataSource = new SimpleCursorAdapter(this, R.layout.mainlist2, c,
        		 fields, new int[] { R.id.text1 });
    	setListAdapter(dataSource);
    	dataSource.notifyDataSetChanged(); 
     myDbHelper.close();
     
         
   ImageButton info = (ImageButton)findViewById(R.id.info);
   ImageButton home = (ImageButton)findViewById(R.id.home);
   
   home.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			finish();
			Intent launchGame2 = new Intent(habib2.this, IslamProhept.class);
			startActivity(launchGame2);
		}
	});
   info.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent launchGame2 = new Intent(habib2.this, about.class);
			startActivity(launchGame2);
		}
	});
         
}

@Override
protected void onListItemClick( ListView l, View v, int position, long id )
{
     super.onListItemClick( l, v, position, id );
     // Through the _id alias, id is the nodes id of the tapped row; it is cast to int for the
     // static field.
     ID=(int)id;
     finish();

    	 
     Intent launchGame2 = new Intent(this, habib3.class);
		startActivity(launchGame2);
     
     		

}




@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {  
super.onKeyDown(keyCode, event);  
switch(keyCode)  {  
case KeyEvent.KEYCODE_BACK :   
	// Back returns to the section menu, which rebuilds its layout from switchArt.
	Intent launchGame = new Intent(habib2.this,  habib.class);  
	startActivity(launchGame); 
	finish();
    break; 
	    
	}  
   return super.onKeyDown(keyCode, event);  
} 

@Override
protected void onDestroy() {
     super.onDestroy();
     // Closed here because the adapter reads it for as long as the list is shown.
     c.close();
}

}
