/*
 * mSteps and mCurrentStep carry progress between calls, and mSteps starts at 0, so executeNextStep
 * does nothing until execute has been called.
 */
package com.obnovia.app.customer.utils;

/**
 * 分步执行的任务：execute 执行第一步，之后每调一次 executeNextStep 执行下一步，直到步数用完
 */
public abstract class StepTask {

    private int mSteps;
    private int mCurrentStep;

    public abstract void onStep1();

    public abstract void onStep2();

    /**
     * @param steps 总步数
     */
    public void execute(int steps) {
        mSteps = steps;
        mCurrentStep = 0;
        executeNextStep();
    }

    public void executeNextStep() {
        if (mCurrentStep >= mSteps) {
            return;
        }
        mCurrentStep++;
        // Only steps 1 and 2 run code. With steps = 3, the third call still advances the counter
        // but does nothing.
        switch (mCurrentStep) {
            case 1:
                onStep1();
                break;
            case 2:
                onStep2();
                break;
            default:
                break;
        }
    }
}
