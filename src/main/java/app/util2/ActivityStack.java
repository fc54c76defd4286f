/*
 * Tracks Activity instances in named stacks held in one static table that all callers share.
 * getInstance() lazily creates the singleton and the table, so push and pop, reachable only
 * through that instance, always find the table initialized. push appends to the stack for a name
 * and creates the stack if it is absent. pop removes one matching activity and drops the name once
 * its stack is empty.
 */
package app.util2;

import android.app.Activity;

import java.util.Hashtable;
import java.util.Iterator;
import java.util.Stack;

public class ActivityStack {
    private static Hashtable<String,Stack<Activity> >stacks;
    private static ActivityStack instance;

    private ActivityStack() { }

    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        if (stacks == null) {
            stacks = new Hashtable<String, Stack<Activity> >();
        }
        return instance;
    }

    /**
     * 進入頁面
     * @param activity
     * @param name
     */
    public void push(Activity activity, String name) {
        try {
            // A null name makes Hashtable throw; the catch below logs it, and nothing is stored.
            Stack<Activity> mStack = stacks.get(name);
            if (mStack == null) {
                mStack = new Stack<>();
            }
            // Pushing the same activity twice stores it twice; each pop removes one entry.
            mStack.push(activity);
            stacks.put(name, mStack);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 將此頁移除堆疊
     * @param activity
     * @param name
     */
    public void pop(Activity activity, String name) {
        try {
            Stack<Activity> mStack = stacks.get(name);
            if (mStack == null) {
                return;
            }
            Iterator<Activity> iterator = mStack.iterator();
            // The stack's iterator runs from the oldest entry, so the earliest equal entry is the
            // one removed.
            while (iterator.hasNext()) {
                Activity value = iterator.next();
                // A null activity throws here; the catch logs it and the stack stays unchanged.
                if (activity.equals(value)) {
                    mStack.remove(value);
                    if (mStack.size() == 0) {
                        stacks.remove(name);
                    }
                    // Leaving the loop right after remove keeps the iterator from failing on the
                    // modified stack.
                    break;
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
