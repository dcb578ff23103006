package com.torbelor.model.ps;

/**
 * The degree value goes directly to Matrix.preRotate when rendering.
 */
public interface IRotate {

  /**
   * Set the degree.
   */
  void setDegree(float degree);

  /**
   * Return the degree.
   */
  float getDegree();
}
