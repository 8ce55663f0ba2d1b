// Stand-in for XUpdate 1.1.x (com.xuexiang.xupdate), which Maven Central does not serve: only the members this app calls.
package com.xuexiang.xupdate.entity;

/**
 * How the prompt should look. The app's prompter draws its own dialog and reads nothing from it.
 */
public class PromptEntity {
}
