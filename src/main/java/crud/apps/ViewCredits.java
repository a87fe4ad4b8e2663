/*
 * Serves the credits page's build version, which it reads from this action's message bundle under
 * the key build.version while the page renders.
 */
package crud.apps;

import webwork.action.ActionSupport;

/**
 * The action whose view is the credits page. It sits on webwork's value stack while the page is
 * written, so the page's text tag reads this class's message bundle and its property tags read
 * the build version.
 */
public class ViewCredits extends ActionSupport {

  /** The project's version as Maven builds it, filtered into this action's bundle. */
  public String getBuildVersion() {
    return getText("build.version");
  }
}
