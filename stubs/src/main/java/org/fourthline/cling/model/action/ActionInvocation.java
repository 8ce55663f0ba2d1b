// Stand-in for Cling 2.x (org.fourthline.cling), which Maven Central does not serve: only the members this app calls.
package org.fourthline.cling.model.action;

import org.fourthline.cling.model.meta.Action;

import java.util.LinkedHashMap;
import java.util.Map;

/** One call of an action: its input arguments, and the output or failure the device answered. */
public class ActionInvocation {

    private final Action mAction;
    private final Map<String, Object> mInput = new LinkedHashMap<>();
    private final Map<String, Object> mOutput = new LinkedHashMap<>();
    private ActionException mFailure;

    public ActionInvocation(Action action) {
        mAction = action;
    }

    public Action getAction() {
        return mAction;
    }

    public void setInput(String argumentName, Object value) {
        mInput.put(argumentName, value);
    }

    public Object getInput(String argumentName) {
        return mInput.get(argumentName);
    }

    public void setOutput(String argumentName, Object value) {
        mOutput.put(argumentName, value);
    }

    public Object getOutput(String argumentName) {
        return mOutput.get(argumentName);
    }

    public Map<String, Object> getOutputMap() {
        return mOutput;
    }

    public ActionException getFailure() {
        return mFailure;
    }

    public void setFailure(ActionException failure) {
        mFailure = failure;
    }

    @Override
    public String toString() {
        return "(" + getClass().getSimpleName() + ") " + mAction;
    }
}
