/* Stand-in for AndEngine: the type that modifier listeners name; Entity is the only one. */
package org.andengine.entity;

public interface IEntity {
}
