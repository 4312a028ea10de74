/*
 * Shows five fixed settings rows and acts on taps by row position: the first shares a text about
 * the app through a chooser, and the third to fifth open the about, privacy and terms screens. The
 * second row holds a checkbox stored as the "sts" boolean in the "status" preferences. onCreate
 * also asks for a repeating alarm that starts the check_launch service. That service reads the
 * same preference to decide whether ChatHeadService runs, so this file and the service share state
 * only through that file.
 */
package com.cs.emojikeyboard;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

public class Settingslist extends Activity {
ListView listsettings;
/**
 * Row order matters: getCount uses this length, and getView's position checks pick the share
 * action, the checkbox row and the pages by index, so inserting a row shifts all of them.
 */
String [] arr={"Share Afroticans App with others","Instantly use Afroticons " ,"About Us","Privacy Policy","Terms & Conditions"};
Button btnback;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.settingslist);
	 listsettings=findViewById(R.id.listsettings);
	btnback =findViewById(R.id.btnback_settings);
	listsettings.setAdapter(new CustAdapter(Settingslist.this));
	// check_launch re-reads the switch and the top app on each start command it gets.
	AlarmManager alarm=(AlarmManager) getSystemService(ALARM_SERVICE);
	// The alarm starts now and asks for a repeat every 1000 ms. Request code 0 with an equal
	// intent gives the same PendingIntent, so each onCreate replaces the one alarm rather than
	// adding another.
	alarm.setRepeating(AlarmManager.RTC, System.currentTimeMillis(), 1000, PendingIntent.getService(this, 0,
			new Intent(this, check_launch.class), PendingIntent.FLAG_IMMUTABLE));
	
	btnback.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Closes the screen, as the back buttons in the pages it opens do.
			Settingslist.this.finish();
		}
	});
}

public class CustAdapter  extends BaseAdapter
{
	Context context;
	LayoutInflater layoutInflater=null;
	/**
	 * The preferences are opened once per adapter and used by every row; the checkbox reads and
	 * writes "sts" through this handle.
	 */
	SharedPreferences pref=getApplicationContext().getSharedPreferences("status", MODE_PRIVATE);
	CustAdapter(Context c){
		context=c;
		layoutInflater=LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return arr.length;
	}
	@Override
	public Object getItem(int position) {
		// The position itself is returned, not the label, so no row data is looked up through
		// getItem.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(final int position, View cView, ViewGroup parent) {
		View v=cView;
		Viewholder vh;
		if(v==null)
		{
			// Only the views are made here; a recycled view is bound below to the row it now shows.
			vh=new Viewholder();
			v=layoutInflater.inflate(R.layout.cust_list_settings,null);
			vh.tv=v.findViewById(R.id.textView_name);
			vh.message=v.findViewById(R.id.textView_message);
			vh.radbtn=v.findViewById(R.id.checkBox1);
			vh.tv.setTextSize(20);
		
			
			v.setTag(vh);
		}
		else
		{
			vh=(Viewholder) v.getTag();
		}
			// Every child is reset before the position check, so a view recycled from row 1 does
			// not keep its message and checkbox on another row.
			vh.tv.setText(arr[position]);
			vh.message.setVisibility(View.GONE);
			vh.radbtn.setVisibility(View.GONE);
			
			// Only the "Instantly use" row shows its message and checkbox
			if(position==1)
			{
				vh.message.setVisibility(View.VISIBLE);
				vh.radbtn.setVisibility(View.VISIBLE);
				
			}
			
			 // The default of true matches check_launch, so the feature counts as on until the box
			 // is first unticked.
			 boolean st = pref.getBoolean("sts", true);
			 // The old row's listener must not store the state set here.
			 vh.radbtn.setOnCheckedChangeListener(null);
			 vh.radbtn.setChecked(st);
			 

			 
			 // Each bind adds a fresh listener that saves every toggle to "sts". commit writes
			 // synchronously, so the next start of check_launch reads the new value.
			 vh.radbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					
									@Override
									public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
										Toast.makeText(getApplicationContext(), isChecked+"",1000).show();
										SharedPreferences.Editor editor=pref.edit();
										editor.putBoolean("sts", isChecked);
										editor.commit();
									}
								});
		// Taps are dispatched by the captured position; row 1 has no tap action, and it acts only
		// through its checkbox.
		v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(position==0)
				{
					Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					sharingIntent.setType("text/plain");
					String shareBody = "\nEveryone smiles in same language.Download your Aforticons App from\n \n \nhttps://play.google.com/store/apps/details?id=com.cs.emojikeyboard" +  "  (Your app link)";
					
					sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Aforticons App");
					sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
					context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
				
				}
				if(position==2)
				{
					Intent i=new Intent(Settingslist.this,About_us.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}
				if(position==3)
				{
					Intent i=new Intent(context, Privacy_policy.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}
				
				if(position==4)
				{
					Intent i=new Intent(context, Term_condition.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
				}
			}
		});
		
	
		
		return v;
	}
	/**
	 * Holds the three child views found once per inflated row; it is stored as the row's tag so
	 * that recycled rows skip the lookups.
	 */
	private class Viewholder {
		TextView tv;
		TextView message;
		CheckBox radbtn;
	
		
	}
}
}
