/*
 * Runs a picture-finding game in which four images from a chosen list are shown and a text prompt
 * and a voice ask for one of them. onResume starts a round through LoadImages, which waits for any
 * running threads to end, picks four distinct images and calls WhereIs; WhereIs then shows the
 * prompt, plays the voice and enables clicks on a background thread. A correct tap plays applause
 * and usually starts a new round, while a wrong tap flashes a marker on a second thread and
 * repeats the prompt. The volatile stop flag ends both threads, and quit blocks new rounds after
 * onPause. Bitmaps are kept in fields so that the next load or onPause recycles them.
 */
package com.welbelia.whereis.free;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.io.InputStream;
import java.util.Date;
import java.util.Random;

public class WhereIsActivity extends Activity
{
    private Context context;
    private Handler handler;
    private MediaPlayerManager mpm;

    private PictureItemList pictureItemList;
    private PictureItem selectedPictItem;

    private RelativeLayout rlTextbox;
	private TextView textbox;

    /**
     * Both start as unstarted threads, so isAlive() is false on the first check and no null test
     * is needed.
     */
    private Thread wrongThread = new Thread();
    private Thread workerThread = new Thread();

    /**
     * Written on the UI thread and polled by both worker threads every 50–700 ms; volatile makes
     * the write visible to them.
     */
    private volatile boolean stop = false;
    /**
     * Set by onPause and checked in LoadImages after the wait, so a round cannot start once the
     * screen is paused.
     */
    private boolean quit = false;
    private int adsChangeCounter = 0;
    /**
     * Turned on by the worker only after the prompt voice has started, and turned off on a correct
     * tap so that further taps are ignored until the next prompt.
     */
    private volatile boolean clickEnabled = false;
    /**
     * Holds -1 before the first round, so the first pick is not rejected as a repeat.
     */
    private int lastVoiceId = -1;

    /**
     * ARGB colors with alpha 0xaf (175 of 255), about 69% opaque.
     */
    private int transBlack = 0xaf000000;
    private int transWhite = 0xafffffff;
    private int transRed = 0xAFff0000;

    private Bitmap bitmapA = null;
    private Bitmap bitmapB = null;
    private Bitmap bitmapC = null;
    private Bitmap bitmapD = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(savedInstanceState);
    	try
    	{
    		requestWindowFeature(Window.FEATURE_NO_TITLE);
    		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
    				WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setContentView(R.layout.activity_where_is);

            handler = new Handler();
            context = this;

    		Bundle bundle = getIntent().getExtras();
    		// The extra holds an ordinal into PictureListsEnum; a missing bundle or an
    		// out-of-range value throws, and HandleError closes the screen.
    		pictureItemList = PictureItemLists.GetPictureItemList(PictureItemLists.PictureListsEnum.values()[bundle.getInt("PictureItemList")]);
    		if (pictureItemList == null)
    			return;
        }
        catch(Exception ex)
        {
        	HandleError(ex, "onCreate");
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    	try
    	{
	        // A new player is made on each resume because onPause releases the old one.
	        mpm = new MediaPlayerManager(context);
	        quit = false;
	        stop = false;
	        // The 1000 ms delay gives the screen time to appear before the first prompt.
	        LoadImages(1000);
        } catch (Exception ex) { HandleError(ex, "onResume"); }
    }

    @Override
    public void onPause()
    {
        super.onPause();
    	try
    	{
    		// quit must be set before the threads are stopped so that no new round starts while
    		// they wind down.
    		quit = true;
    		stop = true;
    		ReleaseImageView(findViewById(R.id.imageView_ImageA), bitmapA);
    		ReleaseImageView(findViewById(R.id.imageView_ImageB), bitmapB);
    		ReleaseImageView(findViewById(R.id.imageView_ImageC), bitmapC);
    		ReleaseImageView(findViewById(R.id.imageView_ImageD), bitmapD);

    		mpm.Release();        
        } catch (Exception ex) { HandleError(ex, "onPause"); }
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    @Override
    public void onStop()
    {
    	super.onStop();
    }

    /* Main routine
     * Stops any running round, picks four new images and starts asking for one of them.
     */
    private void LoadImages(int initDelay)
    {
    	try
    	{
    		// Waits by polling on the calling thread; the wrong-answer thread can take up to 700
    		// ms to notice stop, and the worker waits out its whole initial sleep first.
    		if (workerThread.isAlive() || wrongThread.isAlive())
    		{
    			stop = true;
    			while (workerThread.isAlive() || wrongThread.isAlive())
    				Thread.sleep(100);
    		}

    		// A pause during the wait means the round is abandoned here.
    		if (quit) return;

    		stop = false;

    		// Four images are shown at a time
    		if (pictureItemList.Items.size() < 4)
    		{
    			HandleError(null, "Not enough images in list!");
    			return;
    		}

            selectedPictItem = SelectNewRandomizedImages();

    		WhereIs(initDelay);
    	} catch (Exception ex) { HandleError(ex, "LoadImages"); }
    }

    private void WhereIs(int initDelay)
    {
    	workerThread = new Thread(new Runnable()
        {
            public void run()
            {
            	try
            	{
            		// This sleep does not check stop; the stop check comes only after it and after
            		// any sound still playing.
            		Thread.sleep(initDelay);

        			while (!stop && mpm.IsPlaying()) Thread.sleep(50);

        			// A round that is stopped before its prompt neither shows nor plays it.
        			if (stop) return;

    				runOnUiThread(new Runnable()
    				{
    					public void run()
    					{
    						ShowTextbox(selectedPictItem.TextId);
    					}
    				});

    				// The voice starts after the text box is posted, and clicks count only from
    				// this point.
    				mpm.Play(selectedPictItem.VoiceId);
            		clickEnabled = true;

            		Date now = new Date();
        			// Keeps the prompt until the voice has finished and at least 3000 ms have
        			// passed; a 1.2 s voice keeps it for 3 s, a 4 s voice for about 4 s, and stop
        			// ends the wait at once.
        			while((!stop && mpm.IsPlaying()) || (!stop && (new Date().getTime() - now.getTime()) < 3000))
        				Thread.sleep(100);

        			if (!stop)
        				Thread.sleep(100);

					// Reached both on a normal end and on stop, so a shown text box is always
					// taken down.
					runOnUiThread(new Runnable()
					{
						public void run()
						{
		    				RemoveTextbox();
						}
					});
	            } catch (Exception ex) { HandleError(ex, "WhereIs"); }
            }
        });

    	workerThread.start();
    }

    private PictureItem SelectNewRandomizedImages()
	{
		Random random = new Random();
		ImageView imageViewA = findViewById(R.id.imageView_ImageA);
		ImageView imageViewB = findViewById(R.id.imageView_ImageB);
		ImageView imageViewC = findViewById(R.id.imageView_ImageC);
		ImageView imageViewD = findViewById(R.id.imageView_ImageD);

        PictureItemList newList = new PictureItemList(false);

        // Draws at random until four items are found whose compare names do not contain one
        // another; drawing the same item twice fails the test because a name contains itself. The
        // loop ends only when the list has four such items.
        while(newList.Items.size() != 4)
        {
            int index = random.nextInt(pictureItemList.Items.size());
            PictureItem pictureItem = pictureItemList.Items.get(index);

            String pictureItemName = GetResourceCompareName(pictureItem.DrawableId);
            boolean isUnique = true;

            for(PictureItem item : newList.Items)
            {
                String name = GetResourceCompareName(item.DrawableId);

                // Containment is tested both ways, so "cat" and "wildcat" count as the same
                // picture.
                if(name.contains(pictureItemName) || pictureItemName.contains(name))
                    isUnique = false;
            }

            if(isUnique)
                newList.Items.add(pictureItem);
        }

        // Each call recycles the bitmap previously held for that view and returns the new one,
        // which replaces it in the field.
        bitmapA = LoadImageView(imageViewA, newList.Items.get(0), bitmapA);
        bitmapB = LoadImageView(imageViewB, newList.Items.get(1), bitmapB);
        bitmapC = LoadImageView(imageViewC, newList.Items.get(2), bitmapC);
        bitmapD = LoadImageView(imageViewD, newList.Items.get(3), bitmapD);

		// Don't ask for the same voice twice in a row
		PictureItem pictureItem = newList.Items.get(random.nextInt(4));
		// Draws again until the voice differs from the previous round's.
		while (pictureItem.VoiceId == lastVoiceId)
			pictureItem = newList.Items.get(random.nextInt(4));

		lastVoiceId = pictureItem.VoiceId;
		return pictureItem;
	}

    private String GetResourceCompareName(int resourceId)
    {
        String resourceName = getResources().getResourceEntryName(resourceId);
        // With no '_', indexOf gives -1, so the whole name is kept.
        resourceName = resourceName.substring(resourceName.indexOf('_') + 1); // Grab everything right of '_';

        Integer i = 0;

        // Strip numbers so numbered variants of the same picture compare equal
        while(i < 20)
        {
            // "animal_cat12" becomes "cat12" and then "cat"; the digits 0–9 are all removed by the
            // first ten passes.
            resourceName = resourceName.replace(i.toString(), "");
            i++;
        }

        return resourceName;
    }

	private void ShowTextbox(int textToShow)
	{
		try
		{
			// Removing the old box first keeps at most one prompt on screen.
			RemoveTextbox();

			rlTextbox = new RelativeLayout(context);
			LayoutParams lparamsRLParent = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
			lparamsRLParent.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
			lparamsRLParent.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
			lparamsRLParent.setMargins(0, 0, 0, 10);
			rlTextbox.setPadding(3, 3, 3, 3);
			rlTextbox.setBackgroundColor(transBlack);
			rlTextbox.setLayoutParams(lparamsRLParent);

			textbox = new TextView(context);
			LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);		
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
			// getDimension already returns pixels, so the size is set in PX units to avoid scaling
			// it a second time.
			textbox.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textbox_textsize));
			textbox.setText(getResources().getText(textToShow));
			textbox.setTextColor(Color.BLACK);
			textbox.setBackgroundColor(transWhite);
			textbox.setPadding(15, 0, 15, 0);
			textbox.setLayoutParams(layoutParams);

			rlTextbox.addView(textbox);

			rlTextbox.bringToFront();        

			rlTextbox.setVisibility(RelativeLayout.VISIBLE);
			RelativeLayout layout = findViewById(R.id.mainLayout);
			layout.addView(rlTextbox);

		} catch (Exception ex) { HandleError(ex, "ShowTextbox failed"); }
	}

	private void RemoveTextbox()
	{
		try
		{
			RelativeLayout layout = findViewById(R.id.mainLayout);

			// The outer box is detached from the main layout before its child is detached from it.
			if (rlTextbox != null) layout.removeView(rlTextbox);
			if (textbox != null) rlTextbox.removeView(textbox);

			// Clearing both fields lets a later call skip the removals.
			textbox = null;
			rlTextbox = null;
		} catch (Exception ex) { HandleError(ex, "RemoveTextbox failed"); }
	}

	/*
	 * Display the selected image.  If shape list is being used, make background white.
	 * Returns the new bitmap, which the caller keeps so that the next load or onPause recycles it.
	 */
	private Bitmap LoadImageView(ImageView imageView, PictureItem pictureItem, Bitmap bitmap)
	{
		try
		{
			// Unload previous image view before loading new one.
			ReleaseImageView(imageView, bitmap);

			imageView.setVisibility(View.VISIBLE);
			// CheckSelectedImage reads this tag back and compares it by identity with
			// selectedPictItem.
			imageView.setTag(pictureItem);
			InputStream stream = getResources().openRawResource(pictureItem.DrawableId);
			bitmap = BitmapFactory.decodeStream(stream);
			stream.close();
			imageView.setImageBitmap(bitmap);

			// An identity comparison with the shared ShapeList instance.
			if (pictureItemList == PictureItemLists.ShapeList)
			{
				imageView.setBackgroundColor(Color.WHITE);
				imageView.setScaleType(ScaleType.FIT_CENTER);
			}
			else
			{
				imageView.setBackgroundColor(Color.BLACK);
				imageView.setScaleType(ScaleType.FIT_XY);
			}

			Display display = getWindowManager().getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			// On a 1080x1920 display each view is at least 540x960.
			imageView.setMinimumWidth(size.x / 2);
			imageView.setMinimumHeight(size.y / 2);

		} catch (Exception ex) { HandleError(ex, "LoadImageView"); }
		// Returns the newly decoded bitmap, or the incoming one if the release or decode threw
		// first.
		return bitmap;
	}

	private void ReleaseImageView(ImageView imageView, Bitmap bitmap)
	{
		if (imageView != null) imageView.setImageBitmap(null);
		if (bitmap != null) bitmap.recycle();
		imageView.setVisibility(View.INVISIBLE);
	}

	/*
	 * Clicked on a image!  See if it is the selected image and let user know and 
	 * we will display next set of images or notify them it is wrong.
	 */
	public void ImageA_OnClick(View view) { CheckSelectedImage(view); }
	public void ImageB_OnClick(View view) { CheckSelectedImage(view); }
	public void ImageC_OnClick(View view) { CheckSelectedImage(view); }
	public void ImageD_OnClick(View view) { CheckSelectedImage(view); }

	public void CheckSelectedImage(View view)
	{
		try
		{
			// Avoid double-click!
			if (!clickEnabled)
				return;

			// The view is one of the four image views, so the cast and the tag read hold.
			final ImageView imgView = (ImageView)view;
			PictureItem pictureItem = (PictureItem)imgView.getTag();
			if (pictureItem == selectedPictItem)
			{
				// Cleared before anything else so that a second tap during the applause is
				// ignored.
				clickEnabled = false;
				mpm.Play(R.raw.applause);
				// Blocks the calling thread for one second so the applause is heard before the
				// next round is set up.
				Thread.sleep(1000);
                // When this returns true, no round is started here.
                if (!Globals.ShowInterstitialAd())
				    LoadImages(0);
			}
			else
			{
				// Last wrong selection still processing?
				if (wrongThread.isAlive())
					return;

				// End the running prompt first, so that only one worker shows the text box.
				if (workerThread.isAlive())
				{
					// Stopping the worker makes it leave its wait and remove the text box before
					// the new prompt starts.
					stop = true;
					while (workerThread.isAlive())
						Thread.sleep(100);
					// Reset so that the two new threads started below are not stopped at once.
					stop = false;
				}
				
				wrongThread = new Thread(new Runnable()
		        {
		            public void run()
		            {
		            	try
		                {
		                	ImageView ivWrong = null;
		                	// Matches the tapped view to its overlay; a view other than these four
		                	// leaves ivWrong null.
		                	if (imgView.getId() == R.id.imageView_ImageA)
		                		ivWrong = findViewById(R.id.imageView_ImageA_Wrong);
		                	else if (imgView.getId() == R.id.imageView_ImageB)
		                		ivWrong = findViewById(R.id.imageView_ImageB_Wrong);
		                	else if (imgView.getId() == R.id.imageView_ImageC)
		                		ivWrong = findViewById(R.id.imageView_ImageC_Wrong);
		                	else if (imgView.getId() == R.id.imageView_ImageD)
		                		ivWrong = findViewById(R.id.imageView_ImageD_Wrong);

		                	Date now = new Date();
	                        // Each cycle is 500 ms visible and 200 ms hidden; elapsed time is
	                        // checked at 0, 700 and 1400 ms, giving three flashes that end near
	                        // 2100 ms.
	                        while (!stop && (new Date().getTime() - now.getTime()) < 2000)
	                        {
	                        	// A final copy is needed because ivWrong is assigned more than
	                        	// once and an inner class can only capture final locals.
	                        	final ImageView ivWrong2 = ivWrong;
        						runOnUiThread(new Runnable()
        						{
        							public void run() { ivWrong2.setVisibility(View.VISIBLE); }
        						});

    	                        Thread.sleep(500);

        						runOnUiThread(new Runnable()
        						{
        							public void run() { ivWrong2.setVisibility(View.INVISIBLE); }
        						});

	                        	Thread.sleep(200);
							}
		                }
		                catch(Exception ex)
		                {
		                    HandleError(ex, "CheckSelectedImage display wrong selection");
		                }
		            }
		        });

				wrongThread.start();

				// Repeats the prompt with no delay; clickEnabled stays true, so the next tap is
				// accepted straight away.
				WhereIs(0);
			}
		} catch (Exception ex) { HandleError(ex, "CheckSelectedImage"); }
	}

	/**
	 * ex is null for the list-size check; Log.e then logs only the message.
	 */
	private void HandleError(Exception ex, String message)
	{
		// The game can't go on without its list, images or player: report it and leave the screen.
		Log.e("WhereIsActivity", message, ex);
		finish();
	}
}
