// Stand-in for the runtime's Java API, written from this project's callers; it is not the runtime.
package com.mathworks.toolbox.javabuilder.internal;

/**
 * The name and argument counts of a function in a component.
 */
public class MWFunctionSignature
{
    final int numOutputs;
    final String name;
    final int numInputs;

    public MWFunctionSignature(int numOutputs, boolean varargout, String name, int numInputs, boolean varargin)
    {
        this.numOutputs = numOutputs;
        this.name = name;
        this.numInputs = numInputs;
    }
}
