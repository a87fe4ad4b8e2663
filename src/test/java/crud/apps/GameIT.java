/*
 * Plays the credits page in a headless browser. It holds the right arrow until the version-num
 * element moves, then fires with space and waits for one crew entry to be marked hit. Each test
 * opens a fresh browser and quits it afterwards.
 */
package crud.apps;

import java.io.File;
import java.time.Duration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.WebDriverWait;

/** Plays the credits page's game in Debian's headless Chromium. */
class GameIT {

  ChromeDriver browser;

  @BeforeEach
  void openBrowser() {
    // The fixed window size keeps the layout, and so the compared pixel positions, the same on
    // each run.
    ChromeOptions options = new ChromeOptions().setBinary("/usr/bin/chromium").addArguments(
        "--headless=new", "--no-sandbox", "--disable-gpu", "--disable-background-networking",
        "--disable-component-update", "--disable-sync", "--no-first-run", "--window-size=1280,800");
    browser = new ChromeDriver(new ChromeDriverService.Builder()
        .usingDriverExecutable(new File("/usr/bin/chromedriver")).build(), options);
  }

  @AfterEach
  void closeBrowser() {
    browser.quit();
  }

  @Test
  void theShipMovesAndItsShotHitsACrewEntry() {
    browser.get(System.getProperty("baseUrl") + "/secure/ViewCredits.action");
    WebDriverWait wait = new WebDriverWait(browser, Duration.ofSeconds(10));
    WebElement ship = browser.findElement(By.id("version-num"));
    int start = ship.getLocation().getX();

    // The game starts once its scripts have loaded: until then, holding the key moves nothing.
    wait.until(page -> {
      // Each poll holds the key for 300 ms, and the wait retries until the ship is over 50 pixels
      // right of its start or 10 seconds pass.
      new Actions(browser).keyDown(Keys.ARROW_RIGHT).pause(Duration.ofMillis(300)).keyUp(Keys.ARROW_RIGHT).perform();
      return ship.getLocation().getX() > start + 50;
    });

    new Actions(browser).keyDown(Keys.SPACE).pause(Duration.ofMillis(100)).keyUp(Keys.SPACE).perform();
    // This passes only when exactly one entry is hit. With none or several, it keeps polling until
    // the timeout fails the test.
    wait.until(page -> page.findElements(By.cssSelector(".crew li.hit")).size() == 1);
  }
}
