package com.atlassian.jira.web.tags;

/**
 * The program's own text tag, used by the compiled pages. It prints a message by its key exactly as
 * webwork's text tag does.
 */
public class TextTag extends webwork.view.taglib.TextTag {
}
