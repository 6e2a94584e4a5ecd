package rensanix.slideshow;

import java.util.List;

/**
 * Background loop that calls showNext every delaySeconds; with repeat on it runs until its thread
 * is interrupted, with repeat off it hides the viewer after the last photo, and so does an interrupt.
 */
class AutoAdvanceTask implements Runnable {
        
        final int delaySeconds;
        final List photos;
        final PlayerSettingsDialog settings;
        final SlideshowFrame viewer;
        
        AutoAdvanceTask(SlideshowFrame viewer, int delaySeconds, List photos, PlayerSettingsDialog settings) {
            
        	this.viewer = viewer;
            this.delaySeconds = delaySeconds;
            this.photos = photos;
            this.settings = settings;
        }

        public void run() {
            for (;;) {
                try {
                    // Seconds are converted to milliseconds, so 5 gives a sleep of 5000.
                    Thread.sleep(1000 * delaySeconds);
                } catch (InterruptedException ex) {
                    // An interrupt stops the show.
                    Thread.currentThread().interrupt();
                    break;
                }
                
                if (viewer.index == photos.size() - 1) {
                    if (!settings.isRepeat()) {
                        break;
                    }
                    // With repeat on, showNext wraps the index back to 0.
                    viewer.showNext(null);
                } else {
                	viewer.showNext(null);
                }
            }
            viewer.setVisible(false);
        }
    }
