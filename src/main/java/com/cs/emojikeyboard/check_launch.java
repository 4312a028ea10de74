/*
 * On each start command, this service reads the "sts" preference and the top activity class name
 * of the single task returned by the activity manager. It starts ChatHeadService when the switch
 * is on and that name matches one of four fixed class names, and stops it otherwise. It keeps
 * nothing between starts except the preference handle from onCreate, and it is driven by the
 * repeating alarm set in the settings list.
 */
package com.cs.emojikeyboard;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import java.util.List;

public class check_launch extends Service {

	
    public final String TAG="CRAR";

    private String task;
    SharedPreferences pref;
boolean enabled;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before the first onStart, so pref is set when onStart reads it.
        pref= getApplicationContext().getSharedPreferences("status",MODE_PRIVATE);
    }

 
     
    @Override
    public void onStart(Intent intent, int startId) {
    	 // Read on every start, so a checkbox change takes effect at the next alarm tick.
    	 enabled=pref.getBoolean("sts", true);
        try {
           
             
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(ACTIVITY_SERVICE);

            // The first in the list of RunningTasks is always the foreground task.
            List<ActivityManager.RunningTaskInfo> alltasks = am.getRunningTasks(1);
            // Cleared on each start, so an empty list stops the chat head below.
            task="";

            // At most one task comes back, so after the loop task holds that task's top activity
            // class name, or stays empty.
            for (ActivityManager.RunningTaskInfo aTask : alltasks) {

                task = aTask.topActivity.getClassName(); 

                System.out.println("Current task   "+task);

            }
            
          
            // With the switch off, ChatHeadService is stopped whichever activity is on top.
            if(enabled)
            {
            // Matching ignores case but needs the whole class name; any other name falls through
            // to the final else, which stops the chat head.
            if(task.equalsIgnoreCase("com.whatsapp.Conversation")) {
            
            	Intent in=new Intent(getApplicationContext(), ChatHeadService.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            	// Starting a service that is already running only delivers another start command,
            	// so repeated ticks on the same screen do not create copies.
            	getApplicationContext().startService(in);
            }

            
            else if(task.equalsIgnoreCase("com.tencent.mm.ui.LauncherUI")) {
            	
            	Intent in=new Intent(getApplicationContext(), ChatHeadService.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            	getApplicationContext().startService(in);
            }
            
            else if(task.equalsIgnoreCase("com.facebook.orca.threadview.ThreadViewActivity")) {
            	
            	Intent in=new Intent(getApplicationContext(), ChatHeadService.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            	getApplicationContext().startService(in);
            }

            
            else if(task.equalsIgnoreCase("com.facebook.messenger.neue.MainActivity")) {
            	
            	Intent in=new Intent(getApplicationContext(), ChatHeadService.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            	getApplicationContext().startService(in);
            }

           else
           {
        	   Intent in=new Intent(getApplicationContext(), ChatHeadService.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
           	getApplicationContext().stopService(in);
           }
         }
            else
            {
            	 Intent in=new Intent(getApplicationContext(), ChatHeadService.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
              	getApplicationContext().stopService(in);
            }
        }
       
       
      
            catch (Throwable t) {

                // Any error in the lookup or the service calls is printed and swallowed, leaving
                // ChatHeadService as it was until the next tick.
                System.out.println(t.getMessage()+"");

            }     

            return;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
      
    }
}
