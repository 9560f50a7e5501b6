// Stand-in for the runtime's Java API, written from this project's callers; it is not the runtime.
package com.mathworks.toolbox.javabuilder;

public interface Disposable
{
    void dispose();
}
