/*
 * Plays short sounds, each on its own MediaPlayer, and releases the players once they finish. Play
 * creates and starts a player, then adds it to a shared list. A Timer thread runs CleanUp every
 * second to free players that have stopped, and Release cancels the timer and frees everything.
 * Each access to the list goes through one ReentrantLock taken with a one-second tryLock; a caller
 * that cannot get it in time logs an error and gives up instead of blocking.
 */
package com.welbelia.whereis.free;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class MediaPlayerManager {
    private Context context;
    /**
     * Guarded by lock; it is touched both from the calling thread and from the timer thread.
     */
    private List<MediaPlayer> mPlayers = new LinkedList<MediaPlayer>();
    private Timer timer = new Timer();
    private Lock lock = new ReentrantLock();

    public MediaPlayerManager(final Context _Context)
    {
        context = _Context;
        // The first cleanup runs one second after construction, then every second until Release
        // cancels the timer.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                CleanUp();
            }
        }, 1000, 1000);
    }

    public void Release()
    {
        boolean locked = false;
        try {
            // Cancelling first stops new CleanUp runs; one that is already running may still hold
            // the lock, which the timed wait covers.
            timer.cancel();
            if (lock.tryLock(1000, TimeUnit.MILLISECONDS)) {
                locked = true;
                // Walks backward so that remove(i) does not shift the indexes still to be visited.
                for (int i = mPlayers.size() - 1; i >= 0; i--) {
                    MediaPlayer mPlayer = mPlayers.get(i);
                    if (mPlayer.isPlaying()) {
                        mPlayer.stop();
                    }
                    mPlayer.reset();
                    mPlayer.release();
                    mPlayers.remove(i);
                }
                mPlayers.clear();
            } else {
                HandleError(null, "Lock failed: Release");
            }
        }catch (InterruptedException e) {
            HandleError(e, "Release");
        }catch (Exception e) {
            HandleError(e, "Release");
        }
        finally
        {
            if (locked) {
                lock.unlock();
            }
        }
        timer.purge();
    }

    /**
     * Every error reported below is logged.
     */
    private void HandleError(Exception e, String activity)
    {
        Log.e("MediaPlayerManager", activity, e);
    }

    public void Play(int soundId)
    {
        boolean locked = false;
        try {
            // MediaPlayer.create returns null when creation fails, and the resulting exception is
            // caught and logged below. The sound starts before the lock is tried, so when tryLock
            // times out the player still plays but is not added to mPlayers, and neither CleanUp
            // nor Release sees it.
            MediaPlayer mPlayer = MediaPlayer.create(context, soundId);
            mPlayer.start();
            if (lock.tryLock(1000, TimeUnit.MILLISECONDS)) {
                locked = true;
                mPlayers.add(mPlayer);
            } else {
                HandleError(null, "Lock failed: Play");
            }
        }catch (InterruptedException e) {
            HandleError(e, "Play");
        }catch (Exception e) {
            HandleError(e, "Play");
        }
        finally
        {
            if (locked) {
                lock.unlock();
            }
        }
    }

    /**
     * Frees only players that are not playing, so a finished sound is released within about a
     * second of ending; reset before release returns each player to idle first.
     */
    private void CleanUp()
    {
        boolean locked = false;
        try {
            if (lock.tryLock(1000, TimeUnit.MILLISECONDS)) {
                locked = true;
                for (int i = mPlayers.size() - 1; i >= 0; i--) {
                    MediaPlayer mPlayer = mPlayers.get(i);
                    if (!mPlayer.isPlaying()) {
                        mPlayer.reset();
                        mPlayer.release();
                        mPlayers.remove(i);
                    }
                }
            } else {
                HandleError(null, "Lock failed: CleanUp");
            }
        }catch (InterruptedException e) {
            HandleError(e, "CleanUp");
        }catch (Exception e) {
            HandleError(e, "CleanUp");
        }
        finally
        {
            if (locked) {
                lock.unlock();
            }
        }
    }

    /**
     * Returns true if any tracked player is playing. On a lock timeout or an error it logs and
     * returns false, so false can also mean the state could not be read.
     */
    public boolean IsPlaying()
    {
        boolean locked = false;
        try {
            if (lock.tryLock(1000, TimeUnit.MILLISECONDS)) {
                locked = true;
                for (MediaPlayer mPlayer : mPlayers) {
                    if (mPlayer.isPlaying())
                    {
                        // Returning inside try still runs finally, which releases the lock.
                        return true;
                    }
                }

                return false;
            } else {
                HandleError(null, "Lock failed: IsPlaying");
            }
        }catch (InterruptedException e) {
            HandleError(e, "IsPlaying");
        }catch (Exception e) {
            HandleError(e, "IsPlaying");
        }
        finally
        {
            if (locked) {
                lock.unlock();
            }
        }

        return false;
    }
}
