/*
 * Runs a one-button flying game on a fixed 240 by 320 layout: a level chart for choosing one of 24
 * levels across two worlds, a side-scrolling play screen where a bird must pass through the gap
 * between tile columns, a pause menu and end screens. A background thread sleeps 50 ms between
 * repaint requests. Each paint both draws the frame and advances the game through backgroundAnim,
 * so play moves forward only as fast as frames are painted. keyPressed changes the flags and
 * selection values that the next paint reads. Lock and star progress is kept in midlet.levelLock,
 * which is read when the chart is shown and written when an end screen is confirmed.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The canvas is its own Runnable. The repaint thread and the key handler share every field below
 * without synchronization, and the boolean flags decide which screen paint draws.
 */
public class GameCanvas extends Canvas implements Runnable {

    /**
     * Owner of sounds, screen switching (ShowWindow) and midlet.levelLock, whose lockValue,
     * starValue and gameLoop fields this canvas reads and changes directly.
     */
    Skelton midlet;

    Thread myThread;
    /**
     * threadFlag tells run whether to repaint or wait. imageCreated stays false until createImage
     * loads every image, and paint draws nothing while it is false.
     */
    boolean threadFlag, imageCreated;
    Image back1, ground, bord, lock, number, blankicon, selectionicon, scoreText;
    Image levelText;
    /**
     * Arrays of length 3 use only indexes 1 and 2, and bird and sound use 1 to 3. Index 0 stays
     * null in all of them except star, which fills 0 to 3.
     */
    Image bird[];
    Image star[];
    Image menu[];
    Image next[];
    Image back[];
    Image layer[];
    Image previous[];
    Image sound[];
    Image tile[];
    Image play[];
    Image starbig[];
    Image reload[];
    Image pause[];
    Image cImage, goImage, lcImage, lifeBird, unlocktext;
    /**
     * paint checks levelchart first, then the three end flags, then pausedflag, so a set
     * levelchart hides every other mode.
     */
    boolean levelchart, nextworld, soundonflag, pausedflag, levelClearedFlag;
    boolean downPlayer, lifeFlag, holdBackground, gameOverFlag, congratulationFlag;
    /**
     * selectH (40 to 160, step 40) and selectV (50 to 200, step 50) address the chart grid cell.
     * selectlgc is the highlighted end or pause button. hurdle is the x of the current column. px
     * and py are the bird's position. pysmoot counts rising frames.
     */
    int playerlife, groundX, layerX, backX, topTiles, bottomTiles, hurdle, hurdlesPassed, noofhurdles, width, height,
            speed, selectH, selectV, selectlgc, level, px, py, pysmoot, chartLevel, world, birdFrame, scoreOnes, scoreTens, newUnlock, recordReadStep, pausePressed,total;
    /**
     * starMessage switches on the unlock text under the end board. scorePos is that board's score
     * y, pushed down from 178 to 188 while the text is shown.
     */
    int starMessage,scorePos;
    RandomNum random_number;

    /** Creates a new instance of GameCanvas */
    public GameCanvas(Skelton midlet) {
        // The layout uses the fixed 240 by 320 values set in setValue, not the canvas size
        // reported at run time.
        setFullScreenMode(true);
        this.midlet = midlet;
        random_number = new RandomNum();
        setValue();
    }

    /**
     * Clearing gameLoop lets run resume repainting. setValue then returns everything to a fresh
     * chart at level 1.
     */
    public void startGame() {
        midlet.levelLock.gameLoop = false;
        levelClearedFlag = false;
        congratulationFlag = false;
        gameOverFlag = false;
        setValue();
    }

    /**
     * Full reset: chart mode, first world, level 1 with 5 hurdles, three lives, sound on and the
     * cursor on the top-left cell. resetValues and resetLevel each keep more of the current state.
     */
    public void setValue() {
        width = 240;
        height = 320;
        groundX = 0;
        layerX = 0;
        backX = 0;
        selectH = 40;
        selectV = 50;
        selectlgc = 1;
        birdFrame = 0;
        // Columns enter from x 250, just past the right edge. backgroundAnim treats exactly this
        // value as the moment to pick a new gap.
        hurdle = width + 10;
        px = 100;
        py = 100;
        pysmoot = 15;
        downPlayer = true;
        playerlife = 3;
        hurdlesPassed = 0;
        levelchart = true;
        soundonflag = true;
        pausedflag = false;
        levelClearedFlag = false;
        nextworld = false;
        holdBackground = false;
        level = 1;
        noofhurdles = 5;
        chartLevel = 0;
        world = 1;
        lifeFlag = false;
        imageCreated = false;
        gameOverFlag = false;
        congratulationFlag = false;
        scoreOnes = 0;
        scoreTens = 0;
        newUnlock = 0;
        recordReadStep=0;
        pausePressed = 0;
        total=0;
        starMessage=0;
        scorePos=178;
    }

    /** This method is being called when the canvas is being hidden, this is the point where the midlet animation
     * thread is being stopped.  */
    protected void hideNotify() {
        // Nulling myThread makes the run loop's identity check fail, so that thread ends instead
        // of waiting. showNotify then starts a new thread.
        threadFlag = false;
        myThread = null;
        midlet.stopSound(1);
        midlet.stopSound(2);
        midlet.stopSound(3);
        midlet.stopSound(4);
        midlet.stopSound(5);
    }

    /** This method is being called when the canvas is being shown, this is the point where the midlet animation
     * thread is being started. */
    protected void showNotify() {
        setFullScreenMode(true);
        midlet.helpinfo.nullImage();
        midlet.welcome.nullImage();
        // createImage runs before threadFlag is set, so the thread never repaints with
        // imageCreated still false from this call.
        createImage();
        threadFlag = true;
        // A new thread is made after hideNotify has cleared myThread. Otherwise the existing
        // thread may be blocked in wait, and notify wakes it.
        if (myThread == null) {
            myThread = new Thread(this);
            myThread.start();
        } else {
            synchronized (this) {
                this.notify();
            }
        }
    }

    /** This method deals with the creation of all the required images. */
    private void createImage() {
        try {
            // Cleared first, so paint skips drawing while images load. If any load throws, the
            // flag stays false and the screen stays blank.
            imageCreated = false;
            // Single images are loaded only when their field is null, so they are kept across
            // shows unless nullImage has cleared them.
            if (bord == null) {
                bord = Image.createImage("/bord.png");
            }
            if (lock == null) {
                lock = Image.createImage("/lock_level.png");
            }
            if (ground == null) {
                ground = Image.createImage("/ground.png");
            }
            if (number == null) {
                number = Image.createImage("/big_font.png");
            }
            if (blankicon == null) {
                blankicon = Image.createImage("/blank_icon.png");
            }
            if (selectionicon == null) {
                selectionicon = Image.createImage("/selection.png");
            }
            if (scoreText == null) {
                scoreText = Image.createImage("/score_bar.png");
            }
            if (levelText == null) {
                levelText = Image.createImage("/level.png");
            }
            if (lcImage == null) {
                lcImage = Image.createImage("/level_cleard.png");
            }
            if (goImage == null) {
                goImage = Image.createImage("/game_over.png");
            }
            if (cImage == null) {
                cImage = Image.createImage("/congratulation.png");
            }

            // The arrays are rebuilt and reloaded on every call, unlike the single images above.
            menu = new Image[3];
            next = new Image[3];
            back = new Image[3];
            layer = new Image[3];
            previous = new Image[3];
            tile = new Image[3];
            play = new Image[3];
            starbig = new Image[3];
            reload = new Image[3];
            pause = new Image[3];

            // Files are numbered from 1, for example "/Menub1.png" and "/Menub2.png", matching
            // array indexes 1 and 2.
            for (int i = 1; i < 3; i++) {
                menu[i] = Image.createImage("/Menub" + i + ".png");
                next[i] = Image.createImage("/Next_b" + i + ".png");
                back[i] = Image.createImage("/background" + i + ".png");
                layer[i] = Image.createImage("/layer" + i + ".png");
                previous[i] = Image.createImage("/Back_b" + i + ".png");
                tile[i] = Image.createImage("/tile" + i + ".png");
                play[i] = Image.createImage("/play" + i + ".png");
                starbig[i] = Image.createImage("/star" + i + ".png");
                reload[i] = Image.createImage("/Reload_b" + i + ".png");
                pause[i] = Image.createImage("/Pause_b" + i + ".png");
            }
            bird = new Image[4];
            sound = new Image[4];
            for (int i = 1; i < 4; i++) {
                bird[i] = Image.createImage("/down" + i + ".png");
                sound[i] = Image.createImage("/Sound" + i + ".png");
            }
            star = new Image[4];
            // Star images run from 0 to 3, one per possible starValue entry, so drawLock can index
            // this array directly with a stored star count.
            for (int i = 0; i < 4; i++) {
                star[i] = Image.createImage("/" + i + "_star.png");
            }
            if (lifeBird == null) {
                lifeBird = Image.createImage("/life-bird.png");
            }
            if (unlocktext == null) {
                unlocktext = Image.createImage("/unlocktext.png");
            }

            imageCreated = true;
        } catch (Exception e) {
        }
    }

    /** For freeing up of resources no need of unused image. */
    public void nullImage() {
        // Drops every image reference so the images can be reclaimed. Each array is swapped for a
        // new empty one of the same length, which createImage refills on the next showNotify.
        bord = null;
        lock = null;
        ground = null;
        tile = null;
        pause = null;
        blankicon = null;
        selectionicon = null;
        scoreText = null;
        levelText = null;
        lifeBird = null;
        lcImage = null;
        goImage = null;
        cImage = null;
        unlocktext = null;
        number = null;
        menu = new Image[3];
        next = new Image[3];
        back = new Image[3];
        layer = new Image[3];
        previous = new Image[3];
        tile = new Image[3];
        play = new Image[3];
        starbig = new Image[3];
        reload = new Image[3];
        pause = new Image[3];
        for (int i = 1; i < 3; i++) {
            menu[i] = null;
            next[i] = null;
            back[i] = null;
            layer[i] = null;
            previous[i] = null;
            tile[i] = null;
            play[i] = null;
            starbig[i] = null;
            reload[i] = null;
            pause[i] = null;
        }
        bird = new Image[4];
        sound = new Image[4];
        for (int i = 1; i < 4; i++) {
            bird[i] = null;
            sound[i] = null;
        }
        star = new Image[4];
        for (int i = 0; i < 4; i++) {
            star[i] = null;
        }
    }

    /** This is the Canvas paint method. Here all the images are drawn on Screen Using Fixed Points */
    public void paint(Graphics g) {

        // Any exception in a frame, such as a null image or an out-of-range array index, is caught
        // at the bottom, so the rest of that frame is simply not drawn.
        if (imageCreated) {
            try {
                if (levelchart) {
                    drawLevelChart(g);
                } else if (!gameOverFlag && !congratulationFlag && !levelClearedFlag) {
                    if (!pausedflag) {
                        drawBackground(g);
                        drawEnemy(g);
                        drawPlayer(g);
                        // holdBackground is set by a collision. The scene freezes while the bird
                        // drops 10 pixels a frame. From py 100 it takes 16 frames to pass 250, and
                        // then lifeFlag hands the lost life to the next backgroundAnim.
                        if (!holdBackground) {
                            midlet.playSound(1);
                            backgroundAnim();
                        } else {
                            midlet.stopSound(1);
                            midlet.playSound(4);
                            py += 10;
                            if (py > 250) {
                                lifeFlag = true;
                                holdBackground = false;
                            }
                        }
                        drawContent(g);
                    } else {
                        // pausePressed makes the first paused frame show only the pressed pause
                        // button. It is then cleared, so later frames draw the pause menu.
                        if (pausePressed == 1) {
                            g.drawImage(pause[2], width - pause[2].getWidth(),
                                    height - pause[2].getHeight(), 0);
                            pausePressed = 0;
                        } else {
                            midlet.stopSound(1);
                            g.drawImage(ground, 0, height - ground.getHeight(), 0);
                            // With HCENTER anchors the two buttons center at x 95 (menu) and 145
                            // (play). selectlgc 0 swaps in the highlighted menu image and 1 the
                            // highlighted play image.
                            g.drawImage(play[1], (width / 2) - 25, height, Graphics.BOTTOM | Graphics.HCENTER);
                            g.drawImage(menu[1], (width / 2) - 25, height - 4, Graphics.BOTTOM | Graphics.HCENTER);
                            g.drawImage(play[1], (width / 2) + 25, height, Graphics.BOTTOM | Graphics.HCENTER);
                            if (selectlgc == 0) {
                                g.drawImage(menu[2], (width / 2) - 25, height - 4, Graphics.BOTTOM | Graphics.HCENTER);
                            }
                            if (selectlgc == 1) {
                                g.drawImage(play[2], (width / 2) + 25, height, Graphics.BOTTOM | Graphics.HCENTER);
                            }
                        }
                    }
                } else {
                    // End screens request sound 2 (congratulation) or 5 (level cleared) on every
                    // frame they stay up. Sound 1 is stopped first.
                    drawEndGame(g);
                    // starMessage is set by keyPressed when world two is not yet open. The unlock
                    // text then takes the space where the score sits, so scorePos moves 10 pixels
                    // down.
                    if(starMessage>0){
                        g.drawImage(unlocktext,55 ,160, 0);
                        scorePos=188;
                    }else{
                        scorePos=178;
                    }
                    
                    midlet.stopSound(1);
                    if (congratulationFlag) {
                        midlet.playSound(2);
                    }
                    if (levelClearedFlag) {
                        midlet.playSound(5);
                    }
                }
                // Not drawn while paused. When sound is off, sound[3] is overlaid 7 pixels in from
                // the corner on top of sound[1], and sound 1 is stopped after this frame's play
                // request.
                if (!pausedflag) {
                    if (soundonflag) {
                        g.drawImage(sound[2], 0, height - sound[1].getHeight(), 0);
                    } else {
                        g.drawImage(sound[1], 0, height - sound[1].getHeight(), 0);
                        g.drawImage(sound[3], 7, height - sound[3].getHeight() - 7, 0);
                        midlet.stopSound(1);
                    }
                }
            } catch (Exception e) {
            }
        }
    }     

    /** This method is basic content of the game form level to life of players and score etc. */
    public void drawContent(Graphics g) {
        // Draws the HUD and also does the scoring, so a hurdle is counted during the paint that
        // shows it.
        g.drawImage(levelText, width - levelText.getWidth() - 30, 4, 0);
        g.drawImage(scoreText, 0, 4, 0);
        g.drawImage(lifeBird, (width / 2) - 5, 0, Graphics.HCENTER | Graphics.TOP);
        // Only lives 1 to 3 have a digit, and nothing is drawn for 0.
        if (playerlife == 1) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width / 2) + 5, 0, 1);
        }
        if (playerlife == 2) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width / 2) + 5, 0, 2);
        }
        if (playerlife == 3) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width / 2) + 5, 0, 3);
        }
        // A ones value above 9 rolls into the tens digit on the next check, for example ones 10
        // with tens 0 becomes ones 0 with tens 1.
        if (scoreOnes > 9) {
            scoreTens++;
            scoreOnes = 0;
        }
        // hurdle starts at 250 and falls by 3 a frame, so it reaches 61 exactly once per pass
        // (after 63 steps). That frame counts one point and one passed hurdle.
        if (hurdle == 61) {
            scoreOnes++;
            hurdlesPassed++;
        }
        // Tens is drawn 14 pixels left of ones. Both are cells of the ten-glyph number strip, one
        // cell being a tenth of the strip's width.
        cropImage(g, number, number.getWidth() / 10, number.getHeight(), scoreText.getWidth() + 16, 4, scoreOnes);
        cropImage(g, number, number.getWidth() / 10, number.getHeight(), scoreText.getWidth() + 2, 4, scoreTens);
        // For levels 10 and up this call asks for cell 10 or more, which lies outside the strip,
        // so nothing shows. The checks below then put the tens digit at this x and the units digit
        // 12 pixels to the right.
        cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2, 4, level);
        if (level > 9 && level < 20) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2, 4, 1);
        }
        if (level > 19) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2, 4, 2);
        }
        if (level == 10 || level == 20) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2 + 12, 4, 0);
        }
        if (level == 11 || level == 21) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2 + 12, 4, 1);
        }
        if (level == 12 || level == 22) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2 + 12, 4, 2);
        }
        if (level == 13 || level == 23) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2 + 12, 4, 3);
        }
        if (level == 14 || level == 24) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2 + 12, 4, 4);
        }
        if (level == 15) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2 + 12, 4, 5);
        }
        if (level == 16) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2 + 12, 4, 6);
        }
        if (level == 17) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2 + 12, 4, 7);
        }
        if (level == 18) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2 + 12, 4, 8);
        }
        if (level == 19) {
            cropImage(g, number, number.getWidth() / 10, number.getHeight(), (width - 30) + 2 + 12, 4, 9);
        }
        if (!pausedflag) {
            g.drawImage(pause[1], width - pause[1].getWidth(), height - pause[1].getHeight(), 0);
        }
    }

    /** This method allow player to select level. It reads the stored lock and star records and draws
     * which levels are locked and which are unlocked.*/
    public void drawLevelChart(Graphics g) {


        // recordReadStep 0 means the stored records must be read again. It steps to 1, the records
        // are read once, and it is parked at 2 so later frames skip the reads until something
        // resets it to 0.
        if(recordReadStep<1){
            recordReadStep++;
        }
        if(recordReadStep==1){
            midlet.levelLock.accessRecord();
            midlet.levelLock.addStarRecord(24);
            midlet.levelLock.accessStarRecord();
            recordReadStep=2;
        }

        if (nextworld) {
            g.drawImage(back[2], 0, 0, 0);
            g.drawImage(layer[2], 0, height - ground.getHeight() - layer[1].getHeight(), 0);
        } else {
            g.drawImage(back[1], 0, 0, 0);
            g.drawImage(layer[1], 0, height - ground.getHeight() - layer[1].getHeight(), 0);
        }
        g.drawImage(ground, 0, height - ground.getHeight(), 0);
        g.drawImage(bord, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
        // Three rows 50 pixels apart and four columns 40 pixels apart, starting at (43, 68). That
        // is twelve cells, and chartLevel is advanced once per cell.
        for (int j = 0; j < 150; j += 50) {
            for (int i = 0; i < 160; i += 40) {
                // chartLevel persists between frames. Wrapping 13 to 1 in world one, or 25 to 13
                // in world two, before drawing keeps each frame on one world's twelve numbers.
                chartLevel++;
                if (nextworld) {
                    if (chartLevel == 25) {
                        chartLevel = 13;
                    }
                } else if (chartLevel == 13) {
                    chartLevel = 1;
                }
                g.drawImage(blankicon, 43 + i, 68 + j, 0);
                cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 8 + i, 68 + j + 4, chartLevel);
                if (chartLevel > 9 && chartLevel < 20) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + i, 68 + j + 4, 1);
                }
                if (chartLevel > 19) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + i, 68 + j + 4, 2);
                }
                if (chartLevel == 10 || chartLevel == 20) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + 10 + i, 68 + j + 4, 0);
                }
                if (chartLevel == 11 || chartLevel == 21) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + 10 + i, 68 + j + 4, 1);
                }
                if (chartLevel == 12 || chartLevel == 22) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + 10 + i, 68 + j + 4, 2);
                }
                if (chartLevel == 13 || chartLevel == 23) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + 10 + i, 68 + j + 4, 3);
                }
                if (chartLevel == 14 || chartLevel == 24) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + 10 + i, 68 + j + 4, 4);
                }
                if (chartLevel == 15) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + 10 + i, 68 + j + 4, 5);
                }
                if (chartLevel == 16) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + 10 + i, 68 + j + 4, 6);
                }
                if (chartLevel == 17) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + 10 + i, 68 + j + 4, 7);
                }
                if (chartLevel == 18) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + 10 + i, 68 + j + 4, 8);
                }
                if (chartLevel == 19) {
                    cropImage(g, number, number.getWidth() / 10, number.getHeight(), 43 + 3 + 10 + i, 68 + j + 4, 9);
                }
                // drawLock draws all twelve locks and stars of the world each time it is called,
                // so a lock image covers the number of every locked cell.
                drawLock(g);
                if (nextworld) {
                    if (chartLevel > 24) {
                        chartLevel = 13;
                    }
                } else if (chartLevel > 12) {
                    chartLevel = 1;
                }
            }
        }
        // The cursor maps to a level by row and column. For example, selectH 120 with selectV 100
        // is row 2, column 3, which gives level 7 in world one and 19 in world two.
        if (!nextworld) {
            if (selectH == 40 && selectV == 50) {
                level = 1;
            }
            if (selectH == 80 && selectV == 50) {
                level = 2;
            }
            if (selectH == 120 && selectV == 50) {
                level = 3;
            }
            if (selectH == 160 && selectV == 50) {
                level = 4;
            }
            if (selectH == 40 && selectV == 100) {
                level = 5;
            }
            if (selectH == 80 && selectV == 100) {
                level = 6;
            }
            if (selectH == 120 && selectV == 100) {
                level = 7;
            }
            if (selectH == 160 && selectV == 100) {
                level = 8;
            }
            if (selectH == 40 && selectV == 150) {
                level = 9;
            }
            if (selectH == 80 && selectV == 150) {
                level = 10;
            }
            if (selectH == 120 && selectV == 150) {
                level = 11;
            }
            if (selectH == 160 && selectV == 150) {
                level = 12;
            }
        } else {
            if (selectH == 40 && selectV == 50) {
                level = 13;
            }
            if (selectH == 80 && selectV == 50) {
                level = 14;
            }
            if (selectH == 120 && selectV == 50) {
                level = 15;
            }
            if (selectH == 160 && selectV == 50) {
                level = 16;
            }
            if (selectH == 40 && selectV == 100) {
                level = 17;
            }
            if (selectH == 80 && selectV == 100) {
                level = 18;
            }
            if (selectH == 120 && selectV == 100) {
                level = 19;
            }
            if (selectH == 160 && selectV == 100) {
                level = 20;
            }
            if (selectH == 40 && selectV == 150) {
                level = 21;
            }
            if (selectH == 80 && selectV == 150) {
                level = 22;
            }
            if (selectH == 120 && selectV == 150) {
                level = 23;
            }
            if (selectH == 160 && selectV == 150) {
                level = 24;
            }
        }
        // Row 200 is the button row. The right half means the world-switch button (level 25) and
        // the left half means menu (level 26). Neither is a playable level.
        if (((selectH == 160 || selectH == 120) && selectV == 200)) {
            level = 25;
        }
        if (((selectH == 40 || selectH == 80) && selectV == 200)) {
            level = 26;
        }
        // Each loop runs exactly once, with i = selectH - 40 and j = selectV - 50. For example,
        // selectH 80 and selectV 100 give i 40 and j 50, so the selection frame sits at (79, 114),
        // 4 pixels up and left of that cell.
        for (int j = selectV - 50; j < selectV; j += 50) {
            for (int i = selectH - 40; i < selectH; i += 40) {
                if (selectV == 200) {
                    if (((selectH == 40 || selectH == 80))) {
                        g.drawImage(menu[2], 79, 225, 0);
                        g.drawImage(selectionicon, 79, 225, 0);
                    } else {
                        g.drawImage(menu[1], 79, 225, 0);
                    }
                    if (((selectH == 120 || selectH == 160))) {
                        if (nextworld) {
                            g.drawImage(previous[2], 119, 225, 0);
                        } else {
                            g.drawImage(next[2], 119, 225, 0);
                        }
                        g.drawImage(selectionicon, 119, 225, 0);
                    } else {
                        if (nextworld) {
                            g.drawImage(previous[1], 119, 225, 0);
                        } else {
                            g.drawImage(next[1], 119, 225, 0);
                        }
                    }
                } else {
                    g.drawImage(menu[1], 79, 225, 0);
                    if (nextworld) {
                        g.drawImage(previous[1], 119, 225, 0);
                    } else {
                        g.drawImage(next[1], 119, 225, 0);
                    }
                    g.drawImage(selectionicon, 43 + i - 4, 68 + j - 4, 0);
                }
            }
        }
    }

    /**
     * Level n (1 to 24) shows a lock while lockValue is below n - 1, so lockValue 0 unlocks only
     * level 1. Its star image is chosen by starValue[n], drawn 32 pixels below the cell's top.
     */
    public void drawLock(Graphics g) {
        if (!nextworld) {
            if (midlet.levelLock.lockValue < 0) {
                g.drawImage(lock, 43, 68, 0);
            }
            // starValue entries index the four-element star array. A value outside 0 to 3 throws
            // here and ends the frame through paint's catch.
            g.drawImage(star[midlet.levelLock.starValue[1]], 43, 68 + 32, 0);
            if (midlet.levelLock.lockValue < 1) {
                g.drawImage(lock, 43 + 40, 68, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[2]], 43 + 40, 68 + 32, 0);
            if (midlet.levelLock.lockValue < 2) {
                g.drawImage(lock, 43 + 80, 68, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[3]], 43 + 80, 68 + 32, 0);
            if (midlet.levelLock.lockValue < 3) {
                g.drawImage(lock, 43 + 120, 68, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[4]], 43 + 120, 68 + 32, 0);
            if (midlet.levelLock.lockValue < 4) {
                g.drawImage(lock, 43, 68 + 50, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[5]], 43, 68 + 82, 0);
            if (midlet.levelLock.lockValue < 5) {
                g.drawImage(lock, 43 + 40, 68 + 50, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[6]], 43 + 40, 68 + 82, 0);
            if (midlet.levelLock.lockValue < 6) {
                g.drawImage(lock, 43 + 80, 68 + 50, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[7]], 43 + 80, 68 + 82, 0);
            if (midlet.levelLock.lockValue < 7) {
                g.drawImage(lock, 43 + 120, 68 + 50, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[8]], 43 + 120, 68 + 82, 0);
            if (midlet.levelLock.lockValue < 8) {
                g.drawImage(lock, 43, 68 + 100, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[9]], 43, 68 + 132, 0);
            if (midlet.levelLock.lockValue < 9) {
                g.drawImage(lock, 43 + 40, 68 + 100, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[10]], 43 + 40, 68 + 132, 0);
            if (midlet.levelLock.lockValue < 10) {
                g.drawImage(lock, 43 + 80, 68 + 100, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[11]], 43 + 80, 68 + 132, 0);
            if (midlet.levelLock.lockValue < 11) {
                g.drawImage(lock, 43 + 120, 68 + 100, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[12]], 43 + 120, 68 + 132, 0);
        } else {
            // World two uses the same cell positions with levels 13 to 24, so level 13 needs
            // lockValue of at least 12.
            if (midlet.levelLock.lockValue < 12) {
                g.drawImage(lock, 43, 68, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[13]], 43, 68 + 32, 0);
            if (midlet.levelLock.lockValue < 13) {
                g.drawImage(lock, 43 + 40, 68, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[14]], 43 + 40, 68 + 32, 0);
            if (midlet.levelLock.lockValue < 14) {
                g.drawImage(lock, 43 + 80, 68, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[15]], 43 + 80, 68 + 32, 0);
            if (midlet.levelLock.lockValue < 15) {
                g.drawImage(lock, 43 + 120, 68, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[16]], 43 + 120, 68 + 32, 0);
            if (midlet.levelLock.lockValue < 16) {
                g.drawImage(lock, 43, 68 + 50, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[17]], 43, 68 + 82, 0);
            if (midlet.levelLock.lockValue < 17) {
                g.drawImage(lock, 43 + 40, 68 + 50, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[18]], 43 + 40, 68 + 82, 0);
            if (midlet.levelLock.lockValue < 18) {
                g.drawImage(lock, 43 + 80, 68 + 50, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[19]], 43 + 80, 68 + 82, 0);
            if (midlet.levelLock.lockValue < 19) {
                g.drawImage(lock, 43 + 120, 68 + 50, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[20]], 43 + 120, 68 + 82, 0);
            if (midlet.levelLock.lockValue < 20) {
                g.drawImage(lock, 43, 68 + 100, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[21]], 43, 68 + 132, 0);
            if (midlet.levelLock.lockValue < 21) {
                g.drawImage(lock, 43 + 40, 68 + 100, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[22]], 43 + 40, 68 + 132, 0);
            if (midlet.levelLock.lockValue < 22) {
                g.drawImage(lock, 43 + 80, 68 + 100, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[23]], 43 + 80, 68 + 132, 0);
            if (midlet.levelLock.lockValue < 23) {
                g.drawImage(lock, 43 + 120, 68 + 100, 0);
            }
            g.drawImage(star[midlet.levelLock.starValue[24]], 43 + 120, 68 + 132, 0);
        }
    }

    /** This method draws the scrolling background, ground and layer images of the current world.
     *  The layers move at different speeds to make a paralax effect. */
    public void drawBackground(Graphics g) {
        // world selects which background, layer and tile image is used. drawEnemy reads it too, so
        // this method must run first in each frame.
        if (nextworld) {
            world = 2;
        } else {
            world = 1;
        }
        // Two copies one screen width apart make the scroll seamless. backgroundAnim wraps backX
        // back to 0 once it has moved a full width.
        g.drawImage(back[world], backX, 0, 0);
        g.drawImage(back[world], backX + width, 0, 0);
        g.drawImage(ground, groundX, height - ground.getHeight(), 0);
        g.drawImage(ground, groundX + width, height - ground.getHeight(), 0);
        // The layer's two copies are 480 pixels apart, matching its wrap at -480 in
        // backgroundAnim.
        g.drawImage(layer[world], layerX, height - ground.getHeight() - layer[1].getHeight(), 0);
        g.drawImage(layer[world], layerX + (2 * width), height - ground.getHeight() - layer[1].getHeight(), 0);
    }

    /** This method is draw the player Images in Suitable points */
    public void drawPlayer(Graphics g) {
        // birdFrame cycles 0 to 10: frames 0 to 3 show bird[1], 4 to 7 show bird[2] shifted
        // up-left by 1 pixel, and 8 to 10 show bird[3].
        if (birdFrame >= 0 && birdFrame <= 3) {
            g.drawImage(bird[1], px, py, 0);
        }
        if (birdFrame >= 4 && birdFrame <= 7) {
            g.drawImage(bird[2], px - 1, py - 1, 0);
        }
        if (birdFrame >= 8 && birdFrame <= 11) {
            g.drawImage(bird[3], px, py, 0);
        }
    }

    /** This method draws the upper and lower hurdle columns, leaving the gap the player has to pass through. */
    public void drawEnemy(Graphics g) {
        // Stacks topTiles tiles down from the top edge, one every 38 pixels, at the column's
        // current x.
        for (int i = 0; i < topTiles * 38; i += 38) {
            g.drawImage(tile[world], hurdle, i, 0);
        }
        // Stacks bottomTiles tiles upward from the top of the ground. The gap lies between the two
        // stacks.
        for (int i = 0; i < bottomTiles * 38; i += 38) {
            g.drawImage(tile[world], hurdle, height - ground.getHeight() - tile[world].getHeight() - i, 0);
        }
    }

    /** This is the most importent and controlable Method. In this method all the animations and thier process do. */
    public void backgroundAnim() {
        // Reset happens on reaching 11, so drawPlayer only ever sees 0 to 10.
        birdFrame++;
        if (birdFrame == 11) {
            birdFrame = 0;
        }
        // A new top height is drawn from random_number only when the column is back at its entry
        // point 250. The column then moves 3 pixels a frame, and once it is past -40 it returns to
        // 250 for the next pass.
        if (hurdle == width + 10) {
            topTiles = random_number.next(1, 4);
        }
        if (hurdle <= width + 10) {
            hurdle -= 3;
        }
        if (hurdle < -40) {
            hurdle = width + 10;
        }
        // The top and bottom counts always sum to five tiles, so only the gap's position changes.
        // For example, a top of 3 tiles gives a bottom of 2.
        if (topTiles == 1) {
            bottomTiles = 4;
        }
        if (topTiles == 2) {
            bottomTiles = 3;
        }
        if (topTiles == 3) {
            bottomTiles = 2;
        }
        if (topTiles == 4) {
            bottomTiles = 1;
        }
        // The background moves 1 pixel a frame and wraps to 0 on reaching -240, one full width.
        if (backX <= 0) {
            backX--;
        }
        if (backX < (-width) + 1) {
            backX = 0;
        }
        // The ground moves 3 pixels a frame, the same speed as the column, and wraps when it
        // passes -239 (from -237 to -240 and then to 0).
        if (groundX <= 0) {
            groundX -= 3;
        }
        if (groundX < (-width) + 1) {
            groundX = 0;
        }
        // Finishing all hurdles with all three lives raises the congratulation screen, and with
        // fewer lives the level-cleared screen. Once either flag is set, paint stops calling this
        // method.
        if (hurdlesPassed >= noofhurdles) {
            if (playerlife == 3) {
                congratulationFlag = true;
            } else {
                levelClearedFlag = true;
            }
        }
        // The layer moves 2 pixels a frame, between the background and the ground, and wraps after
        // two widths.
        if (layerX <= 0) {
            layerX -= 2;
        }
        if (layerX < (-2 * width) + 1) {
            layerX = 0;
        }
        // Rising above -20 forces a fall, and dropping below 260 costs a life, so the bird cannot
        // leave the screen without a penalty.
        if (py < -20) {
            downPlayer = true;
        }
        if (py > 260) {
            lifeFlag = true;
        }
        // While falling, the bird drops 4 pixels a frame. A FIRE press switches to rising 3 pixels
        // a frame and resets pysmoot to 0, so after 15 rising frames (45 pixels) it falls again.
        if (downPlayer) {
            py += 4;
        }
        if (!downPlayer) {
            py -= 3;
            pysmoot++;
        }
        if (pysmoot == 15) {
            downPlayer = true;
        }
        // The bird's box is trimmed by 10 pixels on the left and top and narrowed by 10 and 18, so
        // grazing the sprite's transparent edge does not count. This tests against the top column
        // from y 0.
        if (isCollision(px + 10, bird[1].getWidth() - 10, py + 10, bird[1].getHeight() - 18, hurdle, tile[1].getWidth(), 0, tile[1].getHeight() * topTiles)) {
            holdBackground = true;
        }
        // The bottom column's box starts where drawEnemy places its top tile (bottomTiles * 38
        // above the ground), and its height comes from the tile image.
        if (isCollision(px + 10, bird[1].getWidth() - 10, py + 10, bird[1].getHeight() - 18, hurdle, tile[1].getWidth(), height - ground.getHeight() - bottomTiles * 38, tile[1].getHeight() * bottomTiles)) {
            holdBackground = true;
        }
        // A lost life leads to game over at 0 lives. Otherwise resetLevel restarts the same level
        // with the remaining lives, and the hurdle count and score start again.
        if (lifeFlag) {
            playerlife--;
            if (playerlife <= 0) {
                gameOverFlag = true;
            } else {
                if (playerlife == 3) {
                    congratulationFlag = true;
                } else {
                    resetLevel();
                }
            }
        }
    }

    /** This method reset the values of bg images, player positions and peoperties */
    public void resetLevel() {
        // Restarts the run within a level. It keeps playerlife, level, noofhurdles, the world and
        // the end flags, and it leaves downPlayer and pysmoot as they were.
        width = 240;
        groundX = 0;
        layerX = 0;
        backX = 0;
        px = 100;
        py = 100;
        hurdle = width + 10;
        hurdlesPassed = 0;
        selectlgc = 1;
        scoreOnes = 0;
        scoreTens = 0;
        lifeFlag = false;
        holdBackground = false;
    }

    /** this method draws the level cleared, game over and congratulation screens with their buttons,
     *  earned stars and score */
    public void drawEndGame(Graphics g) {
        // Uses the same board and backdrop as the level chart. Which message and buttons appear
        // depends on which end flag is set.
        if (nextworld) {
            g.drawImage(back[2], 0, 0, 0);
            g.drawImage(layer[2], 0, height - ground.getHeight() - layer[1].getHeight(), 0);
        } else {
            g.drawImage(back[1], 0, 0, 0);
            g.drawImage(layer[1], 0, height - ground.getHeight() - layer[1].getHeight(), 0);
        }
        g.drawImage(ground, 0, height - ground.getHeight(), 0);
        g.drawImage(bord, width / 2, height / 2, Graphics.HCENTER | Graphics.VCENTER);
        if (levelClearedFlag) {
            g.drawImage(lcImage, (width / 2), (height / 2) - 103, Graphics.HCENTER | Graphics.TOP);
            // Three empty stars at x 70, 110 and 150. Filled stars are laid over them, one per
            // remaining life: one life fills x 70, two lives fill 70 and 110.
            for (int i = 40; i < 150; i += 40) {
                g.drawImage(starbig[1], i + 30, 114, 0);
            }
            if (playerlife == 1 || playerlife == 2) {
                g.drawImage(starbig[2], 70, 114, 0);
            }
            if (playerlife == 2) {
                g.drawImage(starbig[2], 110, 114, 0);
            }
        }
        if (congratulationFlag) {
            g.drawImage(cImage, (width / 2), (height / 2) - 103, Graphics.HCENTER | Graphics.TOP);
        }
        // Game over offers two buttons: selectlgc 0 is menu at x 79 and 1 is reload at x 119.
        if (gameOverFlag) {
            g.drawImage(goImage, (width / 2), (height / 2) - 103, Graphics.HCENTER | Graphics.TOP);
            g.drawImage(menu[1], 79, 225, 0);
            g.drawImage(reload[1], 119, 225, 0);
            if (selectlgc == 0) {
                g.drawImage(selectionicon, 79, 225, 0);
                g.drawImage(menu[2], 79, 225, 0);
            }
            if (selectlgc == 1) {
                g.drawImage(selectionicon, 119, 225, 0);
                g.drawImage(reload[2], 119, 225, 0);
            }
        } else {
            // The other end screens offer three buttons: selectlgc -1 is menu, 0 is reload and 1
            // is next, at x 59, 99 and 139.
            g.drawImage(menu[1], 59, 225, 0);
            g.drawImage(reload[1], 99, 225, 0);
            g.drawImage(next[1], 139, 225, 0);
            if (selectlgc == -1) {
                g.drawImage(selectionicon, 59, 225, 0);
                g.drawImage(menu[2], 59, 225, 0);
            }
            if (selectlgc == 0) {
                g.drawImage(selectionicon, 99, 225, 0);
                g.drawImage(reload[2], 99, 225, 0);
            }
            if (selectlgc == 1) {
                g.drawImage(selectionicon, 139, 225, 0);
                g.drawImage(next[2], 139, 225, 0);
            }
        }
        
        // Reuses the HUD's two-digit layout, offset to x 75 and to the row chosen by scorePos.
        g.drawImage(scoreText, 75, scorePos, 0);
        cropImage(g, number, number.getWidth() / 10, number.getHeight(), 75 + scoreText.getWidth() + 16,scorePos ,scoreOnes);
        cropImage(g, number, number.getWidth() / 10, number.getHeight(), 75 + scoreText.getWidth() + 2, scorePos, scoreTens);
    }

    /** This method is set the initial values which are need at start of the game  */
    public void resetValues() {
        // Clears end, pause and run state and restores three lives. It keeps level, nextworld,
        // noofhurdles, soundonflag, levelchart and the chart cursor, so callers set those
        // separately.
        gameOverFlag = false;
        congratulationFlag = false;
        levelClearedFlag = false;
        pausedflag = false;
        holdBackground = false;
        hurdlesPassed = 0;
        scoreTens = 0;
        scoreOnes = 0;
        width = 240;
        height = 320;
        groundX = 0;
        layerX = 0;
        backX = 0;
        selectlgc = 1;
        birdFrame = 0;
        hurdle = width + 10;
        px = 100;
        py = 100;
        pysmoot = 15;
        downPlayer = true;
        playerlife = 3;
        chartLevel = 0;
        world = 1;
        lifeFlag = false;
        starMessage=0;
    }

    /** This method is recive the key press event which represent which key is press.
     * keypress both as LeftSide,RightSide. Gameplay define the interaction of Player and system
     * works on this method only. */
    public void keyPressed(int keyCode) {
        // The right soft key pauses only during active play, and it also marks the pause button as
        // pressed for one frame.
        if (keyCode == midlet.RSK && !gameOverFlag && !congratulationFlag && !levelClearedFlag && !levelchart && !pausedflag) {
            pausedflag = true;
            pausePressed = 1;
        }
        // The left soft key toggles sound on any screen except the pause menu.
        if (keyCode == midlet.LSK && !pausedflag) {
            if (soundonflag) {
                soundonflag = false;
            } else {
                soundonflag = true;
            }
        }
        // Each direction plays sound 3. UP and DOWN move the chart cursor only, while LEFT and
        // RIGHT also move the end and pause button selection.
        switch (getGameAction(keyCode)) {
            case Canvas.UP:
                if(midlet.selection!=null){midlet.selection=null;}
                midlet.playSound(3);
                if (levelchart) {
                    // selectV is clamped to 50 to 200. Row 200 is the button row below the twelve
                    // level cells.
                    selectV -= 50;
                    if (selectV < 50) {
                        selectV = 50;
                    }

                    
                }
                break;
            case Canvas.LEFT:
                if(midlet.selection!=null){midlet.selection=null;}
                midlet.playSound(3);
                if (levelchart) {
                    selectH -= 40;
                    if (selectH < 40) {
                        selectH = 40;
                    }
                    // On the button row the cursor snaps to the left button (selectH 80) or the
                    // right one (120), so it never stops on a column with no button.
                    if (selectV == 200) {
                        selectH = 80;
                    }
                }
                // Three-button end screens allow selectlgc -1 to 1. Game over and pause have two
                // buttons, so there it is kept to 0 and 1.
                if (!levelchart) {
                    if (congratulationFlag || levelClearedFlag) {
                        selectlgc--;
                        if (selectlgc < -1) {
                            selectlgc = -1;
                        }
                    }
                    if (gameOverFlag || pausedflag) {
                        selectlgc--;
                        if (selectlgc < 0) {
                            selectlgc = 0;
                        }
                    }
                }
                break;
            case Canvas.RIGHT:
                if(midlet.selection!=null){midlet.selection=null;}
                midlet.playSound(3);
                if (levelchart) {
                    selectH += 40;
                    if (selectH > 160) {
                        selectH = 160;
                    }
                    if (selectV == 200) {
                        selectH = 120;
                    }
                }
                if (!levelchart) {
                    if (congratulationFlag || levelClearedFlag) {
                        selectlgc++;
                        if (selectlgc > 1) {
                            selectlgc = 1;
                        }
                    }
                    if (gameOverFlag || pausedflag) {
                        selectlgc++;
                        if (selectlgc > 1) {
                            selectlgc = 1;
                        }
                    }
                }
                break;
            case Canvas.DOWN:
                if(midlet.selection!=null){midlet.selection=null;}
                midlet.playSound(3);
                if (levelchart) {
                    selectV += 50;
                    if (selectV > 200) {
                        selectV = 200;
                    }
                }
                break;
            case Canvas.FIRE:
                // A flap starts only while falling, so pressing FIRE during a rise does not extend
                // it.
                if (!levelchart && downPlayer) {
                    downPlayer = false;
                    pysmoot = 0;
                }
                if (levelchart) {
                    // Only an unlocked level starts: level n needs lockValue of at least n - 1.
                    if (level >= 1 && level <= 24) {
                        if (level <= midlet.levelLock.lockValue + 1) {
                            levelchart = false;
                            resetValues();
                            // The hurdle count grows with the level: level 1 needs 5 hurdles and
                            // level 24 needs 51.
                            noofhurdles = (level * 2) + 3;
                        }
                    }
                    // The world button flips between the two twelve-level pages of the chart. The
                    // cursor stays on the button row.
                    if (level == 25) {
                        if (!nextworld) {
                            nextworld = true;
                        } else {
                            nextworld = false;
                        }
                    }
                    if (level == 26) {
                        setValue();
                        midlet.ShowWindow(0);
                    }
                }
                // Confirming any end screen stores the remaining lives as that level's stars and
                // forces the star and lock records to be re-read below and on the next chart.
                if (gameOverFlag || congratulationFlag || levelClearedFlag) {
                    recordReadStep = 0;
                    try{
                    midlet.levelLock.changeStarRecord(level, Integer.toString(playerlife));
                    }catch(Exception ex){ex.printStackTrace();}
                }
                // Sums the stars of levels 1 to 12, up to 36 if every entry is 3. At least 30 are
                // needed to move on from level 12 into world two.
                if(recordReadStep<1){
                    recordReadStep++;
                }
                if(recordReadStep==1){
                    total=0;
                    midlet.levelLock.accessStarRecord();
                    for(int i=1;i<=12;i++){
                        total+=midlet.levelLock.starValue[i];
                    }
                    recordReadStep=2;
                }
                if (!levelchart) {
                    if (congratulationFlag || levelClearedFlag) {
                        // Finishing the highest unlocked level, with a life left, unlocks the next
                        // one in memory.
                        if (level == midlet.levelLock.lockValue + 1 && playerlife >= 1) {
                            midlet.levelLock.lockValue++;
                            // newUnlock marks that the new lockValue should be saved. At 12, which
                            // would open world two, it is set only with 30 or more stars.
                            if(midlet.levelLock.lockValue<12 || midlet.levelLock.lockValue>12)
                                newUnlock++;
                            if(total>=30 && midlet.levelLock.lockValue==12)
                                newUnlock++;

                        }
                        // lockValue never goes past 24, the last level.
                        if(midlet.levelLock.lockValue>24){midlet.levelLock.lockValue=24;}

                        // The saved record is written only for lockValues below 24, and the marker
                        // is cleared after each attempt.
                        if (newUnlock == 1) {
                            try{
                            if(midlet.levelLock.lockValue<24)
                                midlet.levelLock.addRecord(Integer.toString(midlet.levelLock.lockValue));
                            }catch(Exception ex){ex.printStackTrace();}
                            newUnlock=0;
                        }
                        // -1 leaves for the menu window, and 0 returns to the level chart with
                        // records re-read.
                        if (selectlgc == -1) {
                            setValue();
                            midlet.ShowWindow(0);
                        }
                        if (selectlgc == 0) {
                            levelchart = true;
                            recordReadStep = 0;
                            resetValues();
                        }
                        // Advancing to the next level is blocked only when lockValue is exactly 12
                        // and fewer than 30 stars are held. The two branches below cover the other
                        // cases and pick world two once the level passes 12.
                        if (selectlgc == 1 && (playerlife >= 1 || level <midlet.levelLock.lockValue+1)) {
                            if(midlet.levelLock.lockValue<12 || midlet.levelLock.lockValue>12){
                            resetValues();
                            if (level >= 1) {
                                level++;
                            }
                            if (level > 24) {
                                level = 24;
                            }
                            if (level > 12) {
                                nextworld = true;
                            } else {
                                nextworld = false;
                            }
                            noofhurdles = (level * 2) + 3;
                            }
                            if(total>=30 && midlet.levelLock.lockValue==12){
                            resetValues();
                            if (level >= 1) {
                                level++;
                            }
                            if (level > 24) {
                                level = 24;
                            }
                            if (level > 12) {
                                nextworld = true;
                            } else {
                                nextworld = false;
                            }
                            noofhurdles = (level * 2) + 3;
                            }
                            // When next is refused for lack of stars, each press toggles the
                            // unlock text on the end screen.
                            if(total<30 && midlet.levelLock.lockValue==12){
                                if(starMessage==0){
                                    starMessage=1;
                                }else if(starMessage==1){
                                    starMessage=0;
                                }
                            }
                        }
                    }
                    // On game over, button 1 reloads into the level chart. While paused, it
                    // resumes play, and button 0 goes to the menu from either screen.
                    if (gameOverFlag || pausedflag) {
                        if (selectlgc == 0) {
                            setValue();
                            midlet.ShowWindow(0);
                        }
                        if (selectlgc == 1) {
                            if (pausedflag) {
                                pausedflag = false;
                            }
                            if (gameOverFlag) {
                                levelchart = true;
                                recordReadStep = 0;
                                resetValues();
                            }
                        }
                    }
                }
                break;
        }
    }

    public void run() {
        // The loop ends once hideNotify replaces or clears myThread. While threadFlag is false it
        // blocks in wait until showNotify notifies.
        while (Thread.currentThread() == myThread) {
            if (threadFlag) {
                if (midlet.levelLock.gameLoop == false) {
                    try {
                        if (imageCreated) {

                            // Repaints happen only while levelLock.gameLoop is false and images
                            // are loaded. paint also advances the game, so this 50 ms sleep sets
                            // the pace of play.
                            Thread.sleep(50);
                            repaint();
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                try {
                    synchronized (this) {
                        this.wait();

                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Shows glyph no of a horizontal strip: the clip is one cell, and the strip is shifted left by
     * no cells. For example, with 12-pixel cells, glyph 3 is drawn from x - 36. The clip is then
     * reset to the full 240 by 320 area, using this. because the parameters shadow the fields.
     */
    public void cropImage(Graphics g, Image img, int width, int height, int x, int y, int no) {
        g.setClip(x, y, width, height);
        g.drawImage(img, x - (no * width), y, 0);
        g.setClip(0, 0, this.width, this.height);
    }

    /**
     * The same method for a vertical strip: it shifts up by no cell heights inside a one-cell
     * clip.
     */
    public void cropImageH(Graphics g, Image img, int width, int height, int x, int y, int no) {
        g.setClip(x, y, width, height);
        g.drawImage(img, x, y - (no * height), 0);
        g.setClip(0, 0, this.width, this.height);
    }

    /** This Method Check the Collision of two Rectangles i.e Player and Hurdles */
    boolean isCollision(int l1, int wd1, int t1, int hg1, int l2, int wd2, int t2, int hg2) {
        // Boxes are given as left, width, top and height. The comparisons are inclusive, so boxes
        // that only touch at an edge count as colliding.
        if (l1 <= l2 + wd2 && l2 <= l1 + wd1 && t1 <= t2 + hg2 && t2 <= t1 + hg1) {
            return true;
        }
        return false;
    }
}
